/*
 * Provides the convênio business operations for one session ID and one unidade gestora, whose
 * identifier is passed to every DAO query. The DAOs and the participants BO are built lazily on
 * first use and then reused. Read methods turn a SfingeApplicationException into code 1303, and
 * most of them close the Hibernate session on every exit. Write methods commit on success, roll
 * back on HibernateException and map the failure to a numbered SfingeApplicationException.
 * Deletion refuses convênios that have empenhos or child convênios, removes their participants
 * without committing, and then removes the convênio itself.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado.CertidaoConveniadoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio.ParticipantesConvenioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio.ParticipantesConvenioDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class ConvenioBO extends SfingeBusinessBO {

	/**
	 * Created on the first getInstanceDAO call with the session ID from the constructor, then
	 * reused by every later call on this BO.
	 */
	private ConvenioDAO instanceConvenioDAO;

	private ParticipantesConvenioDAO participantesConvenioDAO = null;

	/**
	 * Built from this BO's session ID and unidade gestora, so participant deletions done from
	 * excluirConvenio are scoped to the same unidade gestora.
	 */
	private ParticipantesConvenioBO instanceParticipantesConvenioBO = null;

	private CertidaoConveniadoDAO certidaoConveniadoDAO = null;

	private ValidacaoMensagemDAO validacaoMensagemDAO;

	/**
	 * Construtor
	 * 
	 * @param sessionID
	 *            Identificador da sessão
	 * 
	 * @param identificadorUnidadeGestora
	 *            Identificador da unidade gestora
	 */
	public ConvenioBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * @return Returns the instanceDAO.
	 */
	public ConvenioDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		// The check keeps one DAO per BO instance, and every query method below goes through this
		// getter.
		if (instanceConvenioDAO == null) {
			instanceConvenioDAO = new ConvenioDAO(super.getSessionID());
		}
		return instanceConvenioDAO;

	}

	/**
	 * @return Returns the ParticipantesConvenioDAO.
	 */
	public ParticipantesConvenioDAO getInstanceParticipantesConvenioDAO() throws SfingeApplicationException,
		SfingeHibernateException {
		if (participantesConvenioDAO == null) {
			participantesConvenioDAO = new ParticipantesConvenioDAO(super.getSessionID());
		}
		return participantesConvenioDAO;

	}

	
	/**
	 * Private because only excluirConvenio uses it, to delete each participant with the commit
	 * flag off.
	 */
	private ParticipantesConvenioBO getInstanceParticipantesConvenioBO() {

		if (instanceParticipantesConvenioBO == null) {
			instanceParticipantesConvenioBO = new ParticipantesConvenioBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		}
		return instanceParticipantesConvenioBO;

	}

	/**
	 * @return Returns the CertidaoConveniadoDAO.
	 */
	public CertidaoConveniadoDAO getInstanceCertidaoConveniadoDAO() throws SfingeApplicationException,
		SfingeHibernateException {
		if (certidaoConveniadoDAO == null) {
			certidaoConveniadoDAO = new CertidaoConveniadoDAO(super.getSessionID());
		}
		return certidaoConveniadoDAO;

	}

	/**
	 * @return Returns the ValidacaoMensagemDAO.
	 */
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException,
		SfingeHibernateException {
		if (validacaoMensagemDAO == null) {
			validacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return validacaoMensagemDAO;

	}

	/**
	 * Get os objetos Convenio, para ID do Convenio informado;
	 * 
	 * @param idConvenio
	 *            Identificador do Convenio;
	 * @return List de Convenio;
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstConvenio(long idConvenio) throws SfingeApplicationException, SfingeHibernateException {
		// Any SfingeApplicationException from the DAO is rethrown as code 1303 with the original
		// as cause, and the finally block closes the session after a normal return as well.
		try {
			return getInstanceDAO().getLstConvenio(idConvenio, true, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	public List getListaConvenioPorNumero(String numConvenio) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListaConvenioPorNumero(numConvenio,super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}


	/**
	 * Get os objetos Convenio
	 * 
	 * @return List de Convenio;
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstConvenio() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstConvenio(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	public List getListConvenio() throws SfingeApplicationException, SfingeHibernateException {
		try {
			// isMaiorIgual2011 picks which DAO query variant builds the list; both variants
			// receive only the unidade gestora.
			if (isMaiorIgual2011()) {
				return getInstanceDAO().getListConvenio2011(super.getIdentificadorUnidadeGestora());
			} else {
				return getInstanceDAO().getListConvenio(super.getIdentificadorUnidadeGestora());				
			}
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}	
		finally{
			super.closeHibernateSession();
		}	
	}
	
	
	public List getListConvenio(boolean incluirSemConvenio) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Same variant choice as the no-argument overload, with incluirSemConvenio passed
			// through to whichever DAO query is picked.
			if (isMaiorIgual2011()) {
				return getInstanceDAO().getListConvenio2011(super.getIdentificadorUnidadeGestora(),incluirSemConvenio);
			} else {
				return getInstanceDAO().getListConvenio(super.getIdentificadorUnidadeGestora(),incluirSemConvenio);				
			}
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}	
		finally{
			super.closeHibernateSession();
		}	
	}


	/**
	 * Método para inserir um objeto convenio.
	 * 
	 * @param convenio
	 * 
	 * @return Convenio
	 * 
	 * @throws SfingeApplicationException
	 */
	public Convenio incluirConvenio(Convenio convenio) throws SfingeApplicationException,
		SfingeHibernateException, SfingeBusinessException {

		// Only HibernateException triggers rollback; a SfingeApplicationException from the DAO
		// propagates unchanged, with no rollback, while finally still closes the session.
		try {
			convenio = getInstanceDAO().incluirConvenio(convenio, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			// A unique-key violation becomes code 2215 and any other Hibernate failure becomes
			// 1304; the original exception is not attached in either case.
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(2215);
			}
			throw new SfingeApplicationException(1304);
		} finally {
			super.closeHibernateSession();
		}
		return convenio;
	}

	/**
	 * Método para alterar um objeto convenio.
	 * 
	 * @param convenio
	 * 
	 * @return Convenio
	 * 
	 * @throws SfingeApplicationException
	 */
	public Convenio alterarConvenio(Convenio convenio) throws SfingeApplicationException,
	SfingeHibernateException, SfingeBusinessException {

		try {
			// Unlike incluirConvenio there is no unique-key branch, so every HibernateException
			// here maps to code 1310.
			convenio = getInstanceDAO().alterarConvenio(convenio, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310);
		} finally {
			super.closeHibernateSession();
		}
		return convenio;
	}

	/**
	 * Exclui o Convenio;
	 * 
	 * @param convenio
	 *            Objeto Convenio;
	 * @param isCommit
	 *            Efetua commit;
	 * @return Convenio excluído;
	 * @throws SfingeApplicationException
	 */
	public Convenio excluirConvenio(Convenio convenio, boolean isCommit) throws SfingeApplicationException,
	SfingeHibernateException, SfingeBusinessException {
		// With isCommit false the method neither commits, rolls back nor closes the session, which
		// leaves transaction control to the caller. Both guard checks run before any delete, so a
		// refused deletion writes nothing. Their SfingeApplicationException is not caught by the
		// HibernateException handler and reaches the caller directly.
		List lstParticipantesConvenio = null;
		try {

			// Valida se possui empenho
			List lstEmpenho = getEmpenhoBO().getInstanceDAO().getEmpenhoPorConvenio(convenio,
				super.getIdentificadorUnidadeGestora());

			// A null or empty list counts as no empenho; any match blocks the deletion with code
			// 2218.
			if ((lstEmpenho != null) && (lstEmpenho.size() > 0)) {
				throw new SfingeApplicationException(2218);
			}

			// Verifica se convênio possui outros convênios vinculados
			// Se for o caso não deleta.
			if (isConvenioSuperior(convenio)) {
				// Code 51349 is raised when getLstConveniosFilhos returns at least one convênio
				// linked to this one.
				throw new SfingeApplicationException(51349);
			}
			
			// Exclui os participantes do convênio.
			lstParticipantesConvenio = getInstanceParticipantesConvenioDAO()
					.getParticipanteConvenioPorConvenio(convenio.getId(), false, super.getIdentificadorUnidadeGestora());
			
			// Each participant is deleted with the commit flag false, so nothing is committed
			// before the convênio delete; only the final commit below makes all the deletions
			// persistent together.
			if (lstParticipantesConvenio != null) {
				for (int i = 0; i < lstParticipantesConvenio.size(); i++) {
					getInstanceParticipantesConvenioBO().excluirParticipanteConvenio(
							(ParticipanteConvenio) lstParticipantesConvenio.get(i), false);
				}
			}

			// Runs after the participant loop so the convênio row is removed last.
			getInstanceDAO().excluirConvenio(convenio.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit) {
				super.commit();
			}
		} catch (HibernateException e) {
			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309);
		} finally {

			if (isCommit) {
				super.closeHibernateSession();
			}
		}
		return convenio;
	}

	/**
	 * Unlike the DAO getters this is not cached: each call creates a new EmpenhoBO with this BO's
	 * session ID and unidade gestora.
	 */
	public EmpenhoBO getEmpenhoBO() {

		return new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}


	/**
	 * Método resposável por verificar conveniados sem participantes ou sem certidão.
	 * 
	 */
	public void verificaExistenciaCertidoesNegativasConvenios(List lstErro) {
		// Problems are appended to lstErro instead of thrown. For each convênio of the released
		// competência, zero participants adds one 51241 entry carrying the convênio number.
		// Otherwise one 51239 entry is added per participant with no certidão. Example: a convênio
		// with 3 participants, 2 of them lacking certidões, yields two 51239 entries with the same
		// number.
		try {
			CompetenciaBO competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			// Obtem a competência corrente liberada do Sistema
			int competencia = competenciaBO.getCompetenciaLiberada();
			// Obtem a lista de Convênios correspondente a determinada competência.
			List lstConvenio = getInstanceDAO().getListaConvenioPorCompetencia(competencia,
				super.getIdentificadorUnidadeGestora());
			Convenio convenio;
			// Cria um loop para varrer todos os Convênios, um a um, verificando os
			// Participantes de Convênio.
			for (int i = 0; i < lstConvenio.size(); i++) {
				convenio = (Convenio) lstConvenio.get(i);
				// Obtem os ParticipantesConvenio referentes ao Convênio
				List lstParticipantesConvenio = getInstanceParticipantesConvenioDAO()
					.verificaExistenciaParticipantesConvenio(convenio, super.getIdentificadorUnidadeGestora());
				// Se o convênio não possuir participantes, será gerado uma validação relativa
				// ao
				// Convênio
				if (lstParticipantesConvenio.size() != 0) {
					ParticipanteConvenio participantesConvenio;
					// Cria um loop para varrer a lista de Participantes Convenio
					for (int j = 0; j < lstParticipantesConvenio.size(); j++) {
						// recupera o objeto ParticipantesConvenio a partir da lista de
						// Participantes Convenio
						participantesConvenio = (ParticipanteConvenio) lstParticipantesConvenio.get(j);
						// Faz a busca das certidões do participante e, se encontrar
						// 0 objetos, será gerado uma mensagem relativa a esse Participante
						List lstCertidaoConveniado = getInstanceCertidaoConveniadoDAO()
							.verificaExistenciaCertidaoConveniado(participantesConvenio,
								super.getIdentificadorUnidadeGestora());
						// The check is per participant, so several failing participants of one
						// convênio produce repeated messages rather than one.
						if (lstCertidaoConveniado.size() == 0) {
							lstErro.add(new SfingeBusinessException(51239, new String[] { convenio.getNumeroConvenio() },
								1));
						}
					}
				} else {
					lstErro.add(new SfingeBusinessException(51241, new String[] { convenio.getNumeroConvenio() },
						1));
				}
			}
		} catch (Exception e) {
			// Any exception ends the scan, but the entries already added are kept, and a single
			// 51240 entry is appended after them.
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(51240, 1));
		}
	}

	public Convenio getChaveUnica(String numeroConvenio, Convenio convenioSuperior) throws SfingeApplicationException,
	SfingeHibernateException {

		// No exception translation and no session close here; the caller's flow, such as
		// verificarChaveUnica, keeps the session open.
		return getInstanceDAO().getChaveUnica(numeroConvenio, convenioSuperior,
			super.getIdentificadorUnidadeGestora());
	}

	public Convenio getChaveUnica(long identificadorTextoJuridico, Convenio convenioSuperior)
		throws SfingeApplicationException, SfingeHibernateException {

		return getInstanceDAO().getChaveUnica(identificadorTextoJuridico, convenioSuperior,
			super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Empty per-bean hook; this class has no rule that runs on a single bean.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	/**
	 * Always false; this class has no individual rule.
	 */
	public boolean verificarRegraIndividual() {
		return false;
	}

	/**
	 * The participant and certidão scan runs only when isMaiorIgual2011 returns false; otherwise
	 * this adds nothing to lstErro.
	 */
	public void verificarRegraNegocioRem(List lstErro) {

		if (!isMaiorIgual2011()) {
			verificaExistenciaCertidoesNegativasConvenios(lstErro);
		}
	}

	public void verificarRegraImportacao(Object bean, List lstErro) {
	}

	/**
	 * Same 1303 translation as the other list getters, but the session is left open.
	 */
	public List getConvenioPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException  {
		try {
			return getInstanceDAO().getListaConvenioPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Inserts without commit or session close, so the surrounding import flow owns the
	 * transaction. A unique-key failure becomes business code 2215, other application errors are
	 * rethrown as they are, and an argument that is not a Convenio becomes 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			getInstanceDAO().incluirConvenio((Convenio)obj, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(2215);
			} 
			throw e;
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312, e);
		}
	}

		
	/**
	 * Looks up by convênio number plus superior convênio; any existing match raises 2215. A
	 * non-Convenio argument fails with an uncaught ClassCastException.
	 */
	public void verificarChaveUnica(Object obj) 
	throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		Convenio convenio = (Convenio) obj;
		if (getChaveUnica(convenio.getNumeroConvenio(), convenio.getConvenioSuperior()) != null) { 
			throw new SfingeUniqueKeyException(2215);
		}
	}
	
	/**
	 * Returns a one-entry map from the ParticipanteConvenio class to ExclusaoUtil.getTamanhoLista
	 * of the participant list, so callers can count related records before an exclusion.
	 */
	public Map countRelacionamentos(Convenio convenio) throws SfingeApplicationException,
	SfingeHibernateException {

		Map retorno = new HashMap();
		// Pega a lista de Participantes Convenio relacionados com o convênio.
		List listaParticipanteConvenio = null;
		listaParticipanteConvenio = getInstanceParticipantesConvenioDAO().getLstParticipantesConvenio(convenio.getId(), super.getIdentificadorUnidadeGestora());
		// Coloca no Map a Classe e o tamanho da lista correspondente
		Class c = classParticipanteConvenio;
		// The class is resolved by name only on the first call and stored in the static field; a
		// failed lookup is rethrown as NoClassDefFoundError.
		if (c == null) {
			try {
				c = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			classParticipanteConvenio = c;
		}
		retorno.put(c, ExclusaoUtil.getTamanhoLista(listaParticipanteConvenio));

		return retorno;
	}

	/**
	 * Get os Convenios superiores
	 * 
	 * @return List de Convenio;
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstConvenioSuperior() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstConvenioSuperior(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Leaves the session open because isConvenioSuperior calls it inside excluirConvenio, whose
	 * session is closed only when isCommit is true.
	 */
	public List getLstConveniosFilhos(Convenio convenio) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstConveniosFilhos(convenio, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * True when the convênio has at least one child convênio; an empty list gives false.
	 */
	private boolean isConvenioSuperior(Convenio convenio) throws SfingeApplicationException, SfingeHibernateException {
		List lstContratosFilhos = getLstConveniosFilhos(convenio);
		if (lstContratosFilhos.size() > 0) {
			return true;
		}
		return false;
	}
	
	// Cache da classe ParticipanteConvenio usada como chave em countRelacionamentos
	static Class classParticipanteConvenio;
}
