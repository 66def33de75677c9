/*
 * HQL reads and one delete over Publicidade, each with positional parameters typed by Hibernate
 * constants. Each method turns HibernateException into SfingeApplicationException, with code 1303
 * for reads and 1309 for the delete. HQL_TEXTO is the shared filter by legal-text id and managing
 * unit; the list methods add ordering or a subquery to it. No method here commits; the business
 * objects that share the session do that.
 */
package br.gov.sc.tce.esfinge.model.application.generico.publicidade;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Consultas da tabela Publicidade (publicações de um texto jurídico), limitadas à unidade gestora.
 */
public class PublicidadeDAO extends SfingeBusinessDAO {

	/**
	 * The two placeholders take the text id (Long) first and then the unit (Integer); any query
	 * built on this string must bind its values in that order.
	 */
	private static final String HQL_TEXTO = "from Publicidade publicidade where publicidade.textoJuridico.id = ? and publicidade.identificadorUnidadeGestora = ?";

	public PublicidadeDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Publicações do texto jurídico, da mais antiga para a mais recente.
	 */
	public List getListPublicidade(long idTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Sorted ascending by date, so the earliest publication comes first; an empty list
			// means the text has no publication in this unit.
			return super.getHibernateSession().find(HQL_TEXTO + " order by publicidade.dataPublicacao",
					new Object[] { new Long(idTextoJuridico), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Publicações do texto jurídico na menor data de publicação dele.
	 */
	public List getListMenorDataPublicidade(long idTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The subquery repeats both filters, so id and unit are bound twice. The result holds
			// every publication sharing the earliest date, and is empty when the text has none.
			return super.getHibernateSession().find(HQL_TEXTO + " and publicidade.dataPublicacao = (select min(p.dataPublicacao) from Publicidade p where p.textoJuridico.id = ? and p.identificadorUnidadeGestora = ?)",
					new Object[] { new Long(idTextoJuridico), new Integer(identificadorUnidadeGestora), new Long(idTextoJuridico), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER, Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Publicações da unidade gestora com data dentro do período informado.
	 */
	public List getListPublicidadePorPeriodo(Date inicio, Date fim, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Both dates are inclusive bounds bound as Hibernate.DATE, and the unit is the only
			// other filter.
			return super.getHibernateSession().find("from Publicidade publicidade where publicidade.dataPublicacao >= ? and publicidade.dataPublicacao <= ? and publicidade.identificadorUnidadeGestora = ? order by publicidade.dataPublicacao",
					new Object[] { inicio, fim, new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.DATE, Hibernate.DATE, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Apaga as publicações do texto jurídico; quem chama faz o commit.
	 */
	public void excluiPublicidadePorTextoJuridico(long idTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Deletes every publication the filter matches and ignores the count returned; nothing
			// is committed here, so the caller (for example, alterarTextoJuridico) must commit or
			// roll back.
			super.getHibernateSession().delete(HQL_TEXTO,
					new Object[] { new Long(idTextoJuridico), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}
}
