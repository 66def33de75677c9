/*
 * Applies import and remittance checks to cargo update records (AtualizacaoCargo) and reads them
 * through AtualizacaoCargoDAO, always scoped to the unit identifier given to the constructor. The
 * collaborators (the DAO, CompetenciaBO, UnidadeGestoraDAO, ValidacaoMensagemDAO and CargoBO) are
 * built on first use with the same session ID and then reused for the life of this object. The
 * verifica and verificarRegra checks report problems by appending SfingeBusinessException entries
 * to the caller's list instead of throwing, so one pass can collect several errors. The list
 * readers wrap application failures in code 1303 and close the Hibernate session in finally, while
 * getChaveUnica leaves the session open.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.List;

public class AtualizacaoCargoBO extends SfingeBusinessBO implements IImportacaoBO
{
	/**
	 * Null until getInstanceDAO first runs; every DAO call in this class goes through that getter
	 * so it is never read directly.
	 */
	private AtualizacaoCargoDAO instanceAtualizacaoCargoDAO;

	private CompetenciaBO instanceCompetenciaBO;

	private UnidadeGestoraDAO instanceUnidadeGestoraDAO;

	private ValidacaoMensagemDAO instanceValidacaoMensagemDAO;

	private CargoBO cargoBO;

	/**
	 * The superclass keeps the session ID and unit identifier; each collaborator and query here
	 * reads them back from it.
	 */
	public AtualizacaoCargoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO()
			throws SfingeApplicationException, SfingeHibernateException
	{
		// Built once and cached, so later callers share one DAO bound to this object's session ID.
		if (instanceValidacaoMensagemDAO == null) {
			instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return instanceValidacaoMensagemDAO;
	}

	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO()
			throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceUnidadeGestoraDAO == null) {
			instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		}
		return instanceUnidadeGestoraDAO;
	}

	public CompetenciaBO getInstanceCompetenciaBO()
			throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceCompetenciaBO == null) {
			// Unlike the DAOs, which get only the session ID, CompetenciaBO also needs the unit
			// identifier.
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceCompetenciaBO;
	}

	public  CargoBO getInstanceCargoBO() throws SfingeApplicationException, SfingeHibernateException {
		if (cargoBO == null) {
			cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return cargoBO;
	}

	public AtualizacaoCargoDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceAtualizacaoCargoDAO == null) {
			instanceAtualizacaoCargoDAO = new AtualizacaoCargoDAO(super.getSessionID());
		}
		return instanceAtualizacaoCargoDAO;
	}

	public List getLstAtualizacaoCargo(long idAtualizacaoCargo)
			throws SfingeApplicationException, SfingeHibernateException
	{
		// Only SfingeApplicationException is rewrapped as 1303; SfingeHibernateException passes
		// through unchanged, and the finally block closes the session on success and on failure
		// alike.
		try {
			// The DAO compares this value with identificadorCargo, so the result is every update
			// row of that cargo in this unit.
			return getInstanceDAO().getLstAtualizacaoCargo(idAtualizacaoCargo, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	public List getAtualizacaoCargo(long idAtualizacaoCargo)
			throws SfingeApplicationException, SfingeHibernateException
	{
		try {
			// The DAO compares this value with the row's own identificador, but the result is
			// still returned as a list.
			return getInstanceDAO().getAtualizacaoCargo(idAtualizacaoCargo, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Adds an error when the released competency qualifies and the unit has no AtualizacaoCargo
	 * rows at all; unit types outside both groups below add nothing.
	 */
	public void verificaExistenciaPlanoCargosImp(List lstErro)
	{
		ICompetencia competencia = null;
		try {
			// Any failure from here on, such as a null competency or unit, or a number shorter
			// than six digits, lands in the catch below and becomes 51215.
			competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();

			String strCompetencia = Long.toString(competencia.getNumeroCompetencia());

			// Example: 202301 becomes "202301", whose substring(4,6) is "01", so the unit check
			// runs; 202302 gives "02" and nothing is added.
			if (strCompetencia.substring(4, 6).equals("01")) {
				IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
				// This type group and the one in the next if share no values, so a single call
				// adds at most one 51201 error.
				if ((
						(unidadeGestora.getTipoUnidade().getIdentificador() == 1) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 5) ||
								
								(unidadeGestora.getTipoUnidade().getIdentificador() == 6) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 7) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 8) ||
								
								(unidadeGestora.getTipoUnidade().getIdentificador() == 9) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 14))) { 

					List list = getInstanceDAO().getListAtualizacaoCargo(super.getIdentificadorUnidadeGestora());
					if (list.size() == 0) {
						lstErro.add(new SfingeBusinessException(51201L));
					}
				}


				if ((
						(unidadeGestora.getTipoUnidade().getIdentificador() == 2) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 3) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 11))) { 

					List list = getInstanceDAO().getListAtualizacaoCargo(super.getIdentificadorUnidadeGestora());
					if (list.size() == 0) {
						// Same code as the first group but with the extra argument 1, the form
						// that verificaExistenciaPlanoCargosAle also uses.
						lstErro.add(new SfingeBusinessException(51201L, 1));
					}
				}
			}
		}
		catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51215L));
		}
	}

	/**
	 * Checks only the 2, 3 and 11 group; errors, including the failure code 51215, all carry the
	 * extra argument 1.
	 */
	public void verificaExistenciaPlanoCargosAle(List lstErro)
	{
		ICompetencia competencia = null;
		try {
			competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();

			String strCompetencia = Long.toString(competencia.getNumeroCompetencia());

			if (strCompetencia.substring(4, 6).equals("01")) {
				IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());

				if ((
						(unidadeGestora.getTipoUnidade().getIdentificador() == 2) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 3) ||
								(unidadeGestora.getTipoUnidade().getIdentificador() == 11))) {

					List list = getInstanceDAO().getListAtualizacaoCargo(super.getIdentificadorUnidadeGestora());
					if (list.size() == 0) {
						lstErro.add(new SfingeBusinessException(51201L, 1));
					}
				}
			}
		}
		catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51215L, 1));
		}
	}

	/**
	 * Returns null when no row has this type, cargo and legal text in the unit; the session is not
	 * closed here.
	 */
	public AtualizacaoCargo getChaveUnica(long tipoAtualizacao, long cargo, long textoJuridico)
			throws SfingeApplicationException, SfingeHibernateException
	{
		return getInstanceDAO().getChaveUnica(tipoAtualizacao, cargo, textoJuridico, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Imports are stored through CargoBO, not through this class's DAO.
	 */
	public void insereImportacao(Object obj)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		getInstanceCargoBO().insereImportacao(obj);
	}


	public void verificarChaveUnica(Object obj)
			throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{
		// Throws 3317 rather than appending to a list, so the first duplicate stops the caller.
		AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo)obj;
		if (getChaveUnica(atualizacaoCargo.getTipoAtualizacao().getId(), atualizacaoCargo.getCargo().getId(), 
				atualizacaoCargo.getTextoJuridico().getId()) != null) {
			throw new SfingeUniqueKeyException(3317L);
		}
	}

	public void verificarRegraImportacao(Object bean, List lstErro)
	{
		AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo)bean;
		// Only update type codigo 1 is checked, and both errors can be added for one bean: a blank
		// name and quantity 0 add 3320 and 3314.
		if (atualizacaoCargo.getTipoAtualizacao().getCodigo() == 1L) {
			if ((atualizacaoCargo.getCargo().getNomeCargo() == null) || (atualizacaoCargo.getCargo().getNomeCargo().trim().length() == 0)) {
				lstErro.add(new SfingeBusinessException(3320L));
			}
			if (atualizacaoCargo.getCargo().getQuantidadeFixadaLei() <= 0) {
				lstErro.add(new SfingeBusinessException(3314L));
			}
		}
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		AtualizacaoCargo ac = (AtualizacaoCargo)bean;

		// An error needs both workload fields missing, a description that is null or whitespace
		// only and a quantity of zero or less. Example: description "  " with quantity 0 adds
		// 51428, but "40h" with quantity 0 adds nothing.
		if (((ac.getDescricaoCargaHoraria() == null) || ((ac.getDescricaoCargaHoraria() != null) && (ac.getDescricaoCargaHoraria().trim().equals(""))))  && 
				((ac.getQuantidadeCargaHoraria() <= 0L))) {
			// The fixed label "CON151" and the cargo name are passed as the message's arguments.
			lstErro.add(new SfingeBusinessException(51428L, 
					new String[] { "CON151", ac.getCargo().getNomeCargo() }, 1));
		}
	}

	public boolean verificarRegraIndividual()
	{
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro)
	{
		// The list-only overload runs the check with both unit-type groups, not the narrower Ale
		// variant.
		verificaExistenciaPlanoCargosImp(lstErro);
	}

	public List getLstAtualizacaoCargoCompetencia(long competencia)
			throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// Same wrap-and-close pattern as the other readers, filtered on the competencia
			// column.
			return getInstanceDAO().getLstAtualizacaoCargoCompetencia(competencia, getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			super.closeHibernateSession();
		}
	}
}
