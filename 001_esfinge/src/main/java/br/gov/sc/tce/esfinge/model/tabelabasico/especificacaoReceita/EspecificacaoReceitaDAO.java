package br.gov.sc.tce.esfinge.model.tabelabasico.especificacaoReceita;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

import net.sf.hibernate.HibernateException;

/**
 * DAO da tabela básica EspecificacaoReceita.
 */
public class EspecificacaoReceitaDAO extends TabelaBasicaDAO {

	/**
	 * The DAO works only on the Hibernate session named by sessionID and takes no unidade gestora.
	 */
	public EspecificacaoReceitaDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna a especificação da receita com o código informado, sem olhar a vigência; null se não houver.
	 */
	public EspecificacaoReceita getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		return (EspecificacaoReceita) super.getChaveUnica(EspecificacaoReceita.class, codigo);
	}

	/**
	 * Inclui a especificação da receita. Sem commit: o BO decide quando confirmar.
	 */
	public void salvar(EspecificacaoReceita especificacaoReceita) throws HibernateException, SfingeHibernateException {
		// HibernateException from save is not wrapped, unlike the criteria queries in the other
		// DAOs, so callers must catch it as well as the Sfinge exceptions.
		getHibernateSession().save(especificacaoReceita);
	}
}
