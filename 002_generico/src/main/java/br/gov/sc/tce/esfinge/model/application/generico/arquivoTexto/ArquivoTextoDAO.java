/*
 * Reads and deletes ArquivoTexto entities through the session's Hibernate session using HQL. All
 * three queries are filtered by unidade gestora. The lookup by text and the delete by text share
 * one HQL string, with the text id bound as LONG and the unit bound as INTEGER; the query by
 * competência binds both values as INTEGER. HibernateException is rethrown as
 * SfingeApplicationException, with code 1303 for the queries and 1309 for the delete.
 */
package br.gov.sc.tce.esfinge.model.application.generico.arquivoTexto;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Consultas da tabela ArquivoTexto (arquivos anexados a um texto jurídico), limitadas à unidade gestora.
 */
public class ArquivoTextoDAO extends SfingeBusinessDAO {

	/**
	 * Shared by the lookup and the delete, so changing its filter changes what gets deleted as
	 * well.
	 */
	private static final String HQL_TEXTO = "from ArquivoTexto arquivo where arquivo.textoJuridico.id = ? and arquivo.identificadorUnidadeGestora = ?";

	public ArquivoTextoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Arquivos do texto jurídico informado pelo identificador.
	 */
	public List getListArquivoTexto(long idTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Values and types follow the order of the two placeholders in HQL_TEXTO.
			return super.getHibernateSession().find(HQL_TEXTO,
					new Object[] { new Long(idTextoJuridico), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Arquivos do texto jurídico.
	 */
	public List getListArquivoTexto(TextoJuridico textoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// Only the id is read, so textoJuridico must not be null.
		return getListArquivoTexto(textoJuridico.getId(), identificadorUnidadeGestora);
	}

	/**
	 * Arquivos da competência (AAAABB) da unidade gestora.
	 */
	public List getArquivoTextoCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// competencia is narrowed to int to match the INTEGER binding; a value such as 202403
			// fits well within range.
			return super.getHibernateSession().find("from ArquivoTexto arquivo where arquivo.competencia = ? and arquivo.identificadorUnidadeGestora = ?",
					new Object[] { new Integer((int) competencia), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.INTEGER, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Apaga os arquivos do texto jurídico; quem chama faz o commit.
	 */
	public void excluiArquivoTextoPorTextoJuridico(long idTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// This form of delete loads the objects that the query matches and deletes each one;
			// the count it returns is ignored.
			super.getHibernateSession().delete(HQL_TEXTO,
					new Object[] { new Long(idTextoJuridico), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}
}
