package br.gov.sc.tce.esfinge.model.application.atoJuridico.inidoneidade;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Business layer for inidoneidade records, always scoped to the unidade gestora given at
 * construction; every public operation closes the Hibernate session when it finishes.
 */
public class InidoneidadeBO extends SfingeBusinessBO implements IImportacaoBO {

    /**
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public InidoneidadeBO(String sessionID,
            int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

	/**
	 * Atributo que trata da referência para a classe da camada DAO
	 */
	private InidoneidadeDAO instanceInidoneidadeDAO;

	/**
	 * Método para recuperar uma nova instância da classe DAO (caso inexistente)
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public InidoneidadeDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is created lazily once per BO and reused, so all calls on this BO share the
		// session bound to its sessionID.
		if (instanceInidoneidadeDAO == null) {
			instanceInidoneidadeDAO = new InidoneidadeDAO(super.getSessionID());
		}

		return instanceInidoneidadeDAO;
	}

	/**
	 *  Método para obter a lista de inidoneidades
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListInidoneidade() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListInidoneidade(super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {
			// Rewraps with code 1303 so callers see a listing error whatever code the DAO used.
			throw new SfingeApplicationException(1303L, e);
		}
		finally {
			// The session is closed even on success, so the returned list must not rely on lazy
			// loading after this call.
			this.closeHibernateSession();
		}
	}

	/**
	 * Método para solicitar a inclusão da Inidoneidade
	 * @param inidoneidade
	 * @return
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Inidoneidade incluirInidoneidade(Inidoneidade inidoneidade) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		try {
			// The DAO only saves; nothing reaches the database until the commit below.
			inidoneidade = getInstanceDAO().incluirInidoneidade(inidoneidade);

			super.commit();

			return inidoneidade;
		} catch (HibernateException e) {
			e.printStackTrace();
			super.rollback();
			// A unique key violation becomes 51451, the same code used for duplicates by
			// verificarChaveUnica and insereImportacao; any other Hibernate failure becomes 1304.
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(51451L);
			} else {
				throw new SfingeApplicationException(1304L);
			}
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Método para solicitar a alteração das informações da inidoneidade
	 * @param inidoneidade
	 * @return
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Inidoneidade alterarInidoneidade(Inidoneidade inidoneidade) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {


		try {
			// The unidade gestora is passed so the update is limited to records of this unit.
			inidoneidade = this.getInstanceDAO().alterarInidoneidade(inidoneidade,super.getIdentificadorUnidadeGestora());

			super.commit();

			return inidoneidade;
		} catch (HibernateException e) {
			e.printStackTrace();
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(51451L);
			} else {
				// 1310 marks a failed update, while a duplicate key still maps to 51451.
				throw new SfingeApplicationException(1310L);
			}
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Método para solicitar a remoção da inidoneidade
	 * @param inidoneidade
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void removerInidoneidade(Inidoneidade inidoneidade) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		try {
			getInstanceDAO().removerInidoneidade(inidoneidade,super.getIdentificadorUnidadeGestora());

			this.commit();
		} catch (Exception e) {
			this.rollback();
			throw new SfingeApplicationException(1309L, e);
		} finally {
			this.closeHibernateSession();
		}
	}

	/**
	 * Implementação do método da interface IImportacaoBO
	 */
	@Override
    public void verificarChaveUnica(Object obj) throws SfingeUniqueKeyException, SfingeApplicationException,
			SfingeHibernateException {
		// A matching record with the same person, publication date, competencia and unit counts as
		// a duplicate for import.
		if (this.getInstanceDAO().verificaInidoneidade((Inidoneidade) obj, super.getIdentificadorUnidadeGestora())) {
			throw new SfingeUniqueKeyException(51451L);
		}
	}

	/**
	 * Implementação do método da interface IImportacaoBO
	 */

	@Override
    public void insereImportacao(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
		// No commit, rollback or session close here, so the import caller owns the transaction
		// around each insert.
		try {
            // Inseri na base a inidoneidade da pessoa
            this.getInstanceDAO().incluirInidoneidade((Inidoneidade) obj);
		} catch (SfingeApplicationException apEDataPublia) {
			// Caso a inidoneidade já exista
			if (SfingeBusinessDAO.isUniqueError(apEDataPublia)) {
				// Duplicates become a business error so the import can report the row instead of
				// aborting; other application errors pass through unchanged.
				throw new SfingeBusinessException(51451L);
			}
			throw apEDataPublia;
		} catch (ClassCastException e) {
			// An object that is not an Inidoneidade is reported as business error 1312 rather than
			// a runtime failure.
			throw new SfingeBusinessException(1312L, e);
		}


	}

	@SuppressWarnings("unchecked")
    public List getListInidoneidadePorCompetencia(int competencia)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Same as the full listing but filtered by competencia as well; errors map to 1303 and
			// the session is always closed.
			return this.getInstanceDAO().getListInidoneidadePorCompetencia(competencia, this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Método responsável pela criação da regra de negócio para remoção da inidoneidade
	 */
	@Override
    public void verificarRegraNegocioRem(List lstErro) {
	}

}
