/*
 * Runs HQL queries on TextoJuridico and Publicidade through the base DAO's Hibernate session, and
 * limits each query to the given managing unit through a bound parameter. The three code-based
 * list methods only choose the property path and whether to include or exclude;
 * getListTextoJuridicoPorCodigos then builds the in or not in clause with one positional parameter
 * per code. Each method turns a HibernateException into SfingeApplicationException 1303 and passes
 * the original exception along.
 */
package br.gov.sc.tce.esfinge.model.application.generico.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Consultas da tabela TextoJuridico, sempre limitadas à unidade gestora informada.
 */
public class TextoJuridicoDAO extends SfingeBusinessDAO {

	public TextoJuridicoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Lista com o texto jurídico do identificador (vazia se não existe na unidade gestora).
	 */
	public List getTextoJuridico(long id, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The query matches on both id and unit, so an id that exists under another unit
			// yields an empty list instead of that record.
			return super.getHibernateSession().find("from TextoJuridico texto where texto.id = ? and texto.identificadorUnidadeGestora = ?",
					new Object[] { new Long(id), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Textos jurídicos com o número e o código de tipo informados.
	 */
	public List getChaveUnica(String numeroLegislacao, long codigoTipoTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The long code is narrowed to int to match the INTEGER binding, and the result is a
			// list because nothing here limits it to one row.
			return super.getHibernateSession().find("from TextoJuridico texto where texto.numeroLegislacao = ? and texto.tipoTextoJuridico.codigo = ? and texto.identificadorUnidadeGestora = ?",
					new Object[] { numeroLegislacao, new Integer((int) codigoTipoTextoJuridico), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.STRING, Hibernate.INTEGER, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Textos jurídicos da unidade gestora cujo tipo tem um dos códigos informados, por tipo e número.
	 */
	public List getListTextoJuridicoPorTipo(int[] codigosTipoTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// The property path is a fixed literal, and true selects in.
		return getListTextoJuridicoPorCodigos("texto.tipoTextoJuridico.codigo", codigosTipoTextoJuridico, true, identificadorUnidadeGestora);
	}

	/**
	 * Textos jurídicos da unidade gestora cujo tipo não tem nenhum dos códigos informados.
	 */
	public List getListTextoJuridicoForaDosTipos(int[] codigosTipoTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// false turns the clause into not in; with an empty array no clause is added, so every
		// text of the unit is returned.
		return getListTextoJuridicoPorCodigos("texto.tipoTextoJuridico.codigo", codigosTipoTextoJuridico, false, identificadorUnidadeGestora);
	}

	/**
	 * Textos jurídicos da unidade gestora cuja natureza tem um dos códigos informados.
	 */
	public List getListTextoJuridicoPorNatureza(int[] codigosTipoNatureza, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		return getListTextoJuridicoPorCodigos("texto.tipoNatureza.codigo", codigosTipoNatureza, true, identificadorUnidadeGestora);
	}

	/**
	 * Textos jurídicos da unidade gestora publicados no período (pela data de alguma publicação).
	 */
	public List getListTextoJuridicoPorPublicacao(Date inicio, Date fim, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Both dates are inclusive bounds, and the unit filter applies to the publication row;
			// distinct keeps a text with several publications in the period from appearing more
			// than once.
			return super.getHibernateSession().find("select distinct publicidade.textoJuridico from Publicidade publicidade where publicidade.dataPublicacao >= ? and publicidade.dataPublicacao <= ? and publicidade.identificadorUnidadeGestora = ?",
					new Object[] { inicio, fim, new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.DATE, Hibernate.DATE, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	private List getListTextoJuridicoPorCodigos(String propriedade, int[] codigos, boolean dentro, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// propriedade is appended to the HQL as it is, so it must be a property path such as
			// the literals passed by the three public callers.
			StringBuffer hql = new StringBuffer("from TextoJuridico texto where texto.identificadorUnidadeGestora = ?");
			// A null code array throws NullPointerException here, before any query runs. The unit
			// always takes slot 0 and code i takes slot i + 1, so the values line up with the
			// placeholders in the order they are appended.
			Object[] valores = new Object[codigos.length + 1];
			Type[] tipos = new Type[codigos.length + 1];
			valores[0] = new Integer(identificadorUnidadeGestora);
			tipos[0] = Hibernate.INTEGER;
			if (codigos.length > 0) {
				// For example, codes {4, 12} with dentro true give "... where
				// texto.identificadorUnidadeGestora = ? and texto.tipoTextoJuridico.codigo in (?,
				// ?) order by ...", bound to the unit, 4 and 12.
				hql.append(" and ").append(propriedade).append(dentro ? " in (" : " not in (");
				for (int i = 0; i < codigos.length; i++) {
					hql.append(i == 0 ? "?" : ", ?");
					valores[i + 1] = new Integer(codigos[i]);
					tipos[i + 1] = Hibernate.INTEGER;
				}
				hql.append(")");
			}
			// Results are always sorted by type code and then by legislation number, even when the
			// filter is on nature.
			hql.append(" order by texto.tipoTextoJuridico.codigo, texto.numeroLegislacao");
			return super.getHibernateSession().find(hql.toString(), valores, tipos);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
}
