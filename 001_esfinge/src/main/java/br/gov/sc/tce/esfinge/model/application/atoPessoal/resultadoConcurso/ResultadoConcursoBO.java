package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao.AdmissaoNomeacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao.ContratacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse.DesistenciaPosseDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class ResultadoConcursoBO extends SfingeBusinessBO {
	private ResultadoConcursoDAO instanceResultadoConcursoDAO;

	private ContratacaoDAO instanceContratacaoDAO;

	private AdmissaoNomeacaoDAO instanceAdmissaoNomeacaoDAO;

	private DesistenciaPosseDAO instanceDesistenciaPosseDAO;

    static Class contratacaoClass;

    static Class admissaoNomeacaoClass;

    static Class desistenciaPosseClass;

    static Class atoPessoalClass;

	/**
	 * Construtor de ResultadoConcursoBO
	 * 
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 */
	public ResultadoConcursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * M?todo que devolve uma inst?ncia de ResultadoConcursoDAO
	 * 
	 * @return ResultadoConcursoDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ResultadoConcursoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		// One DAO per BO instance is created lazily and bound to the session id given at
		// construction. Later calls reuse it, so it shares that session.
		if (instanceResultadoConcursoDAO == null) { // primeira chamada ao m?todo
			// recupera inst?ncia do DAO
			instanceResultadoConcursoDAO = new ResultadoConcursoDAO(super.getSessionID());
		}

		return instanceResultadoConcursoDAO;
	}

	/**
	 * M?todo que devolve uma inst?ncia de ContratacaoDAO
	 * 
	 * @return ContratacaoDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ContratacaoDAO getInstanceContratacaoDAO() throws SfingeApplicationException, SfingeHibernateException {
		// Created lazily and reused, so the deletions in tratarRegrasNegocio and the counts in
		// countRelacionamentos go through the same session as the main DAO.
		if (instanceContratacaoDAO == null) {
			instanceContratacaoDAO = new ContratacaoDAO(super.getSessionID());
		}

		return instanceContratacaoDAO;
	}

	/**
	 * M?todo que devolve uma inst?ncia de AdmissaoNomeacaoDAO
	 * 
	 * @return AdmissaoNomeacaoDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public AdmissaoNomeacaoDAO getInstanceAdmissaoNomeacaoDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (instanceAdmissaoNomeacaoDAO == null) {
			instanceAdmissaoNomeacaoDAO = new AdmissaoNomeacaoDAO(super.getSessionID());
		}

		return instanceAdmissaoNomeacaoDAO;
	}

	/**
	 * M?todo que devolve uma inst?ncia de DesistenciaPosseDAO
	 * 
	 * @return DesistenciaPosseDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public DesistenciaPosseDAO getInstanceDesistenciaPosseDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (instanceDesistenciaPosseDAO == null) {
			instanceDesistenciaPosseDAO = new DesistenciaPosseDAO(super.getSessionID());
		}

		return instanceDesistenciaPosseDAO;
	}

	/**
	 * M?todo para recuperar todas as inst?ncias de ResultadoConcurso cadastradas
	 * 
	 * @return listaResultadoConcurso lista de todas as inst?ncias ResultadoConcurso da
	 *         UG.
	 *  
	 */
	public List getLstResultadoConcurso() throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Every query is filtered by the UG this BO was built with. The session is closed in
			// finally even on success, so a later call on this BO must reopen it.
			return (getInstanceDAO().getLstResultadoConcurso(super.getIdentificadorUnidadeGestora()));
		} catch (SfingeApplicationException e) {
			// DAO failures are wrapped with the generic query error 1303, keeping the original as
			// the cause.
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * M?todo para recuperar todos os Resultados Concurso de um determinado
	 * Edital
	 * 
	 * @param idConcurso
	 *            int identificador do Edital.
	 * @return listaResultadoConcurso lista de todas as inst?ncias ResultadoConcurso da
	 *         UG para o id concurso.
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getLstResultadoConcurso(int idConcurso) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return (getInstanceDAO().getLstResultadoConcurso(super.getIdentificadorUnidadeGestora(), idConcurso));
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * M?todo que retorna uma lista de ResultadoConcurso pelo seu ID.
	 * 
	 * @param idResultadoConcurso
	 * @return listResultadoConcurso
	 */
	public List getLstResultadoConcursoID(long idResultadoConcurso) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			return getInstanceDAO().getLstResultadoConcursoID(idResultadoConcurso,
					super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * M?todo que retorna os Resultados Concurso de uma Especialidade.
	 * 
	 * @param idEspecialidade
	 *            identificador da Especialidade
	 * @return List lista de ResultadoConcurso da Especialidade.
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getListaResultadoConcurso(long idEspecialidade) throws SfingeApplicationException,
			SfingeHibernateException {
		// Unlike the list methods, this neither wraps errors nor closes the session.
		return getInstanceDAO().getListaResultadoConcurso(idEspecialidade, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Inclui ResultadoConcurso no banco de dados recebendo os campos da tela
	 * como parametros.
	 * 
	 * @param resultadoConcurso
	 * @return o Objeto ResultadoConcurso
	 */
	public ResultadoConcurso incluirResultadoConcurso(ResultadoConcurso resultadoConcurso)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// trata as regras de neg?cio antes de incluir
			tratarRegrasNegocio(resultadoConcurso, 'I');

			// inclui o item ResultadoConcurso
			resultadoConcurso = getInstanceDAO().incluirResultadoConcurso(resultadoConcurso,
					super.getIdentificadorUnidadeGestora());

			super.commit();

		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(4701L);
			}
			throw new SfingeApplicationException(1304L);
		} finally {
			super.closeHibernateSession();
		}

		return resultadoConcurso;
	}

	/**
	 * Altera ResultadoConcurso no banco de dados recebendo os campos da tela como
	 * parametros.
	 * 
	 * @param resultadoConcurso
	 * @return o Objeto ResultadoConcurso alterado
	 */
	public ResultadoConcurso alterarResultadoConcurso(ResultadoConcurso resultadoConcurso)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Trata as regras de neg?cio antes de alterar
			tratarRegrasNegocio(resultadoConcurso, 'A');

			resultadoConcurso = getInstanceDAO().alterarResultadoConcurso(resultadoConcurso,
					super.getIdentificadorUnidadeGestora());

			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			// Every Hibernate failure during an update is reported with the single code 1310.
			throw new SfingeApplicationException(1310L);
		} finally {
			super.closeHibernateSession();
		}

		return resultadoConcurso;
	}

	/**
	 * M?todo respons?vel por tratar as regras de neg?cio antes da inclus?o,
	 * altera??o ou exclus?o desse Resultado Concurso. Na exclus?o remove as
	 * contrata??es, admiss?es e desist?ncias vinculadas.
	 * 
	 * @param resultadoConcurso
	 *            Resultado Concurso
	 * @param funcao
	 *            'I' inclus?o, 'A' altera??o, outro valor exclus?o
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 *  
	 */
	public void tratarRegrasNegocio(ResultadoConcurso resultadoConcurso, char funcao) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Any code other than 'A' or 'I' counts as a deletion, so a new operation code passed here
		// would silently remove the dependent records. On deletion, the contratações, admissões
		// and desistências tied to this id within the same UG are removed first.
		if ((funcao != 'A') && (funcao != 'I')) {
			long id = resultadoConcurso.getId();

			getInstanceContratacaoDAO().excluirPorResultadoConcurso(id, super.getIdentificadorUnidadeGestora());
			getInstanceAdmissaoNomeacaoDAO().excluirPorResultadoConcurso(id, super.getIdentificadorUnidadeGestora());
			getInstanceDesistenciaPosseDAO().excluiPorResultadoConcurso(id, super.getIdentificadorUnidadeGestora());
		}
	}

	/**
	 * Exclui ResultadoConcurso do banco de dados recebendo os campos da tela como
	 * parametros.
	 * 
	 * @param resultadoConcurso
	 * @param isCommit
	 *            indica se a transa??o deve ser confirmada e a sess?o fechada
	 * @return o Objeto ResultadoConcurso exclu?do
	 * @throws SfingeBusinessException
	 */
	public ResultadoConcurso excluirResultadoConcurso(ResultadoConcurso resultadoConcurso, boolean isCommit)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// This must run before the parent row is deleted, so the linked records are removed
			// while the ResultadoConcurso they reference still exists. The 'E' code only needs to
			// differ from 'A' and 'I'.
			tratarRegrasNegocio(resultadoConcurso, 'E');

			getInstanceDAO().excluirResultadoConcurso(resultadoConcurso.getId(),
					super.getIdentificadorUnidadeGestora());

			// When isCommit is false, the caller owns the transaction and the Hibernate session.
			// This lets several deletions share one commit, and the caller must then commit or
			// roll back and close the session itself.
			if (isCommit) {
				super.commit();
			}
		} catch (HibernateException e) {
			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309L);
		} finally {
			if (isCommit) {
				super.closeHibernateSession();
			}
		}

		return resultadoConcurso;
	}

	public ResultadoConcurso getChaveUnica(long idEspecialidade, long numeroInscricao)
			throws SfingeApplicationException, SfingeHibernateException {
		// Returns null when no record matches, which verificarChaveUnica relies on.
		return getInstanceDAO().getChaveUnica(idEspecialidade, numeroInscricao, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Used by the import flow. It applies the inclusion rules and writes the row, but it never
	 * commits or closes the session, so the import caller controls the transaction.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		tratarRegrasNegocio((ResultadoConcurso) obj, 'I');

		getInstanceDAO().incluirResultadoConcurso((ResultadoConcurso) obj, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * The unique key is the especialidade id plus the applicant's inscription number within the
	 * current UG. The 4701 code is the same one incluirResultadoConcurso reports on a
	 * unique-constraint error.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		ResultadoConcurso resultadoConcurso = (ResultadoConcurso) obj;

		// getEspecialidade() must be set on the bean, or this line throws before any query runs.
		if (getChaveUnica(resultadoConcurso.getEspecialidade().getId(), resultadoConcurso.getNumeroInscricaoAprovado()) != null) {
			throw new SfingeUniqueKeyException(4701L);
		}

	}

	/**
	 * Adds errors to lstErro instead of throwing, so one import pass can collect every problem. A
	 * CPF of zero or less is treated as not given and is not validated.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		ResultadoConcurso resultadoConcurso = (ResultadoConcurso) bean;
		// verifica a validade do CPF do aprovado
		if (resultadoConcurso.getNumeroCpfAprovado() > 0
				&& !Util.validaCPF(String.valueOf(resultadoConcurso.getNumeroCpfAprovado()))) {
			lstErro.add(new SfingeBusinessException(4706L));
		}
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	/**
	 * Returning false tells the framework this BO has no per-record rule to run.
	 */
	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}

	/**
	 * M?todo para recuperar os ResultadoConcurso de uma compet?ncia
	 * 
	 * @param competencia
	 * @return List
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getLstResultadoConcursoCompetencia(long competencia) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			return (getInstanceDAO().getListResultadoConcursoPorCompetencia(competencia,
					getIdentificadorUnidadeGestora()));

		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * @param numeroInscricaoAprovado
	 * @param idConcurso
	 * @return o primeiro ResultadoConcurso encontrado ou null
	 */
	public ResultadoConcurso getResultadoConcursoAdmissaoNomeacao(long numeroInscricaoAprovado, long idConcurso)
			throws SfingeApplicationException, SfingeHibernateException {
		// This method and the other single-result lookups leave the session open, so they can be
		// combined with other operations in the caller's transaction.
		List lstResultadoConcurso;
		try {
			lstResultadoConcurso = getInstanceDAO().getResultadoConcursoAdmissaoNomeacao(numeroInscricaoAprovado,
					idConcurso, super.getIdentificadorUnidadeGestora());
			// No match, or a null list from the DAO, becomes null. When several rows match, only
			// the first one in the DAO's order is returned.
			if (lstResultadoConcurso == null || lstResultadoConcurso.size() == 0) {
				return null;
			}
			return ((ResultadoConcurso) lstResultadoConcurso.get(0));
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * @param numeroInscricaoAprovado
	 * @param idConcurso
	 * @param numeroCpfAprovado
	 * @return o primeiro ResultadoConcurso encontrado ou null
	 */
	public ResultadoConcurso getResultadoConcursoAdmissaoNomeacaoUnico(long numeroInscricaoAprovado, long idConcurso,
			long numeroCpfAprovado) throws SfingeApplicationException, SfingeHibernateException {
		List lstResultadoConcurso;
		try {
			// The CPF is added as an extra filter to narrow the match beyond inscription and
			// concurso.
			lstResultadoConcurso = getInstanceDAO().getResultadoConcursoAdmissaoNomeacaoUnico(numeroInscricaoAprovado,
					idConcurso, super.getIdentificadorUnidadeGestora(), numeroCpfAprovado);

			if (lstResultadoConcurso == null || lstResultadoConcurso.size() == 0) {
				return null;
			}
			return ((ResultadoConcurso) lstResultadoConcurso.get(0));
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Builds a map from bean Class to the number of records linked to this ResultadoConcurso, so a
	 * caller can show what a deletion would also remove. The AtoPessoal entry holds the sum of
	 * contratações and admissões only. For example, 2 contratações, 1 admissão and 3 desistências
	 * give AtoPessoal = 3.
	 */
	public Map countRelacionamentos(ResultadoConcurso resultadoConcurso) throws SfingeHibernateException,
			SfingeApplicationException {

		Map retorno = new HashMap();
		List listaContratacao = null;
		List listaAdmissao = null;
		List listaDesistencia = null;
        
		int tamAtoPessoal = 0;

		listaContratacao = getInstanceContratacaoDAO().getLstContratacao(resultadoConcurso.getId(), false,
				super.getIdentificadorUnidadeGestora());
		
		// The Class objects are looked up by name once and cached in static fields. Unsynchronized
		// concurrent calls may each resolve the class, but they store the same value.
		Class contratacaoType = contratacaoClass;
        if (contratacaoType == null) {
            try {
                contratacaoType = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao"); //$NON-NLS-1$
            } catch (ClassNotFoundException e) {
                // se o ambiente nao tem a classe, deve ocorrer um erro e nao ela nao eh tratada
                throw new NoClassDefFoundError(e.getMessage());
            }
            contratacaoClass = contratacaoType;
        }
        
		retorno.put(contratacaoType, ExclusaoUtil.getTamanhoLista(listaContratacao));
		// Uses size() directly, so the list returned by the DAO is expected to be non-null here.
		tamAtoPessoal += listaContratacao.size();

		listaAdmissao = getInstanceAdmissaoNomeacaoDAO().getLstAdmissaoNomeacao(resultadoConcurso.getId(), false,
				super.getIdentificadorUnidadeGestora());
		
        Class admissaoType = admissaoNomeacaoClass;
        if (admissaoType == null) {
            try {
                admissaoType = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao"); //$NON-NLS-1$
            } catch (ClassNotFoundException e) {
                // se o ambiente nao tem a classe, deve ocorrer um erro e nao ela nao eh tratada
                throw new NoClassDefFoundError(e.getMessage());
            }
            admissaoNomeacaoClass = admissaoType;
        }
        
		retorno.put(admissaoType, ExclusaoUtil.getTamanhoLista(listaAdmissao));
		tamAtoPessoal += listaAdmissao.size();

		listaDesistencia = getInstanceDesistenciaPosseDAO().getLstDesistenciaPosse(resultadoConcurso.getId(),
				super.getIdentificadorUnidadeGestora());
		
		Class desistenciaType = desistenciaPosseClass;
        if (desistenciaType == null) {
            try {
                desistenciaType = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse"); //$NON-NLS-1$
            } catch (ClassNotFoundException e) {
                // se o ambiente nao tem a classe, deve ocorrer um erro e nao ela nao eh tratada
                throw new NoClassDefFoundError(e.getMessage());
            }
            desistenciaPosseClass = desistenciaType;
        }
        
		// Desistências get their own entry but are not added to tamAtoPessoal.
		retorno.put(desistenciaType, ExclusaoUtil.getTamanhoLista(listaDesistencia));		
		
        Class atoPessoalType = atoPessoalClass;
        if (atoPessoalType == null) {
            try {
                atoPessoalType = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"); //$NON-NLS-1$
            } catch (ClassNotFoundException e) {
                // se o ambiente nao tem a classe, deve ocorrer um erro e nao ela nao eh tratada
                throw new NoClassDefFoundError(e.getMessage());
            }
            atoPessoalClass = atoPessoalType;
        }
        retorno.put(atoPessoalType, (new Integer(tamAtoPessoal)));

		return retorno;
	}

	/**
	 * @param numeroInscricaoAprovado
	 * @param idEspecialidade
	 * @return o primeiro ResultadoConcurso encontrado ou null
	 */
	public ResultadoConcurso getResultadoConcursoEspecialidade(long numeroInscricaoAprovado, long idEspecialidade)
			throws SfingeApplicationException, SfingeHibernateException {
		List lstResultadoConcurso;
		try {
			lstResultadoConcurso = getInstanceDAO().getResultadoConcursoEspecialidade(numeroInscricaoAprovado,
					idEspecialidade, super.getIdentificadorUnidadeGestora());
			if (lstResultadoConcurso == null || lstResultadoConcurso.size() == 0) {
				return null;
			}
			return ((ResultadoConcurso) lstResultadoConcurso.get(0));
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getLstResultadoConcurso(int idConcurso, long servidorNumeroCpf) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			// Same as the concurso listing, further limited to the given CPF.
			return (getInstanceDAO().getLstResultadoConcurso(super.getIdentificadorUnidadeGestora(), idConcurso,
					servidorNumeroCpf));
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

}
