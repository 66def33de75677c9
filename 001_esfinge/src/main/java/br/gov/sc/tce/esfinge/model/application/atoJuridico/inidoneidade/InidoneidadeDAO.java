/*
 * Reads and writes Inidoneidade records through the Hibernate session from SfingeBusinessDAO,
 * always scoped to one unidade gestora identifier. The read methods build Criteria queries, and
 * one builds a native SQL query that returns Cargo rows. Insert goes through session.save, while
 * update and delete go to the base class together with the unit identifier. None of these methods
 * commits, so the caller (InidoneidadeBO here) commits or rolls back and closes the session. Each
 * HibernateException is wrapped in a SfingeApplicationException that carries a numeric code.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.inidoneidade;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

public class InidoneidadeDAO extends SfingeBusinessDAO {
    /**
     * @param sessionID
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public InidoneidadeDAO(String sessionID) throws SfingeApplicationException,
            SfingeHibernateException {
        super(sessionID);
    }

	/**
	 * Método para obter a lista de inidoneidades
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	@SuppressWarnings("unchecked")
    public List getListInidoneidade(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Returns every Inidoneidade whose unidadeGestora.id equals the int parameter, boxed
			// as a Long for the criterion, or an empty list if none match.
			return getHibernateSession().createCriteria(Inidoneidade.class)
                .add(Expression.eq("unidadeGestora.id", new Long(identificadorUnidadeGestora))).list();
		} catch (HibernateException e) {
			// Read failures in this class are all reported under code 1303.
			throw new SfingeApplicationException(1303L, e);
		}
	}

    /**
     * Método para obter a lista de inidoneidades por competência
     * @param competencia
     * @param identificadorUnidadeGestora
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    @SuppressWarnings("unchecked")
    public List getListInidoneidadePorCompetencia(
        int competencia,
        int identificadorUnidadeGestora)
        throws SfingeApplicationException, SfingeHibernateException {
        try {
            // Both criteria are ANDed. For example, unit 7 and competencia 5 return only rows with
            // unidadeGestora.id 7 and competencia exactly 5, and rows of unit 7 with competencia 4
            // are left out.
            return getHibernateSession().createCriteria(Inidoneidade.class)
                .add(Expression.eq("unidadeGestora.id", new Long(identificadorUnidadeGestora)))
                .add(Expression.eq("competencia", new Integer(competencia))).list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

	/**
	 * Inclusão de Inidoneidade
	 * @param inidoneidade
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public Inidoneidade incluirInidoneidade(Inidoneidade inidoneidade) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			// save attaches the object to the session without committing. A unique-key violation
			// may surface here or at the caller's commit, which is why InidoneidadeBO checks
			// isUniqueError in both places.
			getHibernateSession().save(inidoneidade);
		} catch (HibernateException e) {
			e.printStackTrace();
			// The HibernateException is kept as the cause, so SfingeBusinessDAO.isUniqueError can
			// inspect this wrapper during import.
			throw new SfingeApplicationException(1304L, e);
		}

		// Returns the same instance it was given, which save has given its generated identifier.
		return inidoneidade;
	}

	/**
	 * Método para atualizar as informacoes da inidoneidade
	 * @param inidoneidade
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public Inidoneidade alterarInidoneidade(Inidoneidade inidoneidade,
			int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException,
			SfingeApplicationException {
		try {
			// The unit identifier is passed to the base update together with the entity.
			super.update(inidoneidade,identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}

		return inidoneidade;
	}

	/**
	 * Método para remover a inidoneidade
	 * @param inidoneidade
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void removerInidoneidade(Inidoneidade inidoneidade, int identificadorUnidadeGestora)
			throws HibernateException, SfingeHibernateException,
			SfingeApplicationException {
		try {
			// As with update, the unit identifier goes to the base delete alongside the entity.
			super.delete(inidoneidade,identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
	}

	/**
	 * Verifica se a inidoneidade da pessoa já existe
	 */
	public boolean verificaInidoneidade(Inidoneidade inidoneidade, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// A duplicate means all five fields match: tipoPessoa, CIC of the creditor,
			// publication date, competencia and unit. uniqueResult returns null when nothing
			// matches, and it throws a HibernateException, reported here as 1303, if several rows
			// match.
			if (getHibernateSession().createCriteria(Inidoneidade.class)
					.add(Expression.eq("tipoPessoa", inidoneidade.getTipoPessoa()))
					.add(Expression.eq("codigoCicCredor",inidoneidade.getCodigoCicCredor()))
                    .add(Expression.eq("dataPublicacao",inidoneidade.getDataPublicacao()))
                    .add(Expression.eq("competencia",new Integer(inidoneidade.getCompetencia())))
					.add(Expression.eq("unidadeGestora.id", new Long(identificadorUnidadeGestora))).uniqueResult()
					!= null) {
				// InidoneidadeBO.verificarChaveUnica turns this true into SfingeUniqueKeyException
				// 51451.
				return true;
			} else {
				return false;
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
    /**
     * Método para obter a lista de cargos
     * @param competencia
     * @param identificadorUnidadeGestora
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    @SuppressWarnings("unchecked")
    public List getLstCargoSemInidoneidade(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            // Selects cargos of the unit that have no DATAFIMVIGENCIACARGO and a competencia at or
            // above the given one. It keeps only cargos with no QUADROVAGAS row (aliased
            // inidoneidade) at that competencia or later, in units whose type is 1, 2 or 3. For
            // example, with competencia 5, a QUADROVAGAS row at 6 excludes the cargo, but one at 4
            // does not. Both ints are concatenated into the SQL text.
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {cargo.*} ")
               .append("  FROM CARGO cargo ")
               .append("     , UNIDADEGESTORA unidadegestora")
               .append(" WHERE cargo.DATAFIMVIGENCIACARGO IS NULL")
               .append("   AND cargo.IDENTIFICADORUNIDADEGESTORA = " + identificadorUnidadeGestora)
               .append("   AND cargo.COMPETENCIA >= " + competencia)
               .append("   AND NOT EXISTS (SELECT 1")
               .append("                     FROM QUADROVAGAS inidoneidade")
               .append("                    WHERE inidoneidade.identificadorcargo = cargo.identificador")
               .append("                      AND inidoneidade.COMPETENCIA >= " + competencia + ")")
               .append("   AND unidadegestora.identificador = cargo.identificadorUnidadeGestora")
               .append("   AND unidadegestora.identificadorTipoUnidade in (1,2,3)")
               .append(";");

            // Hibernate expands {cargo.*} to Cargo's mapped columns under the alias "cargo", so
            // each row comes back as a Cargo entity.
            return getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class).list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
}
