/*
 * Serves remote requests for ResultadoConcurso by dispatching on the function string of an
 * Entrada. Each branch creates a new ResultadoConcursoBO bound to the request's session ID and
 * unit, and calls one BO method with parameters read from the Entrada. It wraps the result either
 * in a ListTableRetornoOK for plain lists or in a RetornoOKResultadoConcurso built with a code set
 * per branch. An unrecognised function is rejected with SfingeApplicationException, and no state
 * is kept between requests.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class ResultadoConcursoImpl extends SfingeManager implements
		IRemoteManager {

	public ResultadoConcursoImpl() throws RemoteException {
		super("ResultadoConcursoManager");
	}

	@SuppressWarnings("unchecked")
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		// The code calls function.equals, so a null function throws NullPointerException before
		// any branch is tried.
		String function = entrada.getFunction();
		// The unit comes from the Entrada itself rather than from a named parameter, and it is
		// given to every BO created below.
		int identificadorUnidadeGestora = entrada
				.getIdentificadorUnidadeGestora();
		if (function.equals("SUB_LIST_RESULTADO_CONCURSO")) {
			// Passa os parâmetros para a classe BO, faz o processamento e
			// retorna o objeto preenchido para o Manager que retorna para
			// camada view.
			@SuppressWarnings("rawtypes")
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List list = this.getNewInstanceBO(entrada.getSessionID(),
					identificadorUnidadeGestora).getLstResultadoConcurso();
			retorno.setListResults(list);
			return retorno;
		} else if (function.equals("SUB_LIST_RESULTADO_CONCURSO_ID")) {
			// Passa os parâmetros para a classe BO, faz o processamento e
			// retorna o objeto preenchido para o Manager que retorna para
			// camada view.
			@SuppressWarnings("rawtypes")
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// idResultadoConcurso is read as a long, and the unit reaches the BO through its
			// constructor, not as a method argument.
			List list = this.getNewInstanceBO(entrada.getSessionID(),
					identificadorUnidadeGestora).getLstResultadoConcursoID(
					entrada.getParameterLong("idResultadoConcurso"));
			retorno.setListResults(list);
			return retorno;
		} else if (function.equals("SUB_PRI_LIST_RESULTADO_CONCURSO")) {

			long idEspecialidade = entrada.getParameterLong("idEspecialidade");

			// The list branch and the relationship branch both use code 5, while include, alter
			// and exclude each use their own code.
			RetornoOKResultadoConcurso retorno = new RetornoOKResultadoConcurso(
					5);
			retorno.setLstResultadoConcurso(this.getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora)
					.getListaResultadoConcurso(idEspecialidade));

			return retorno;
		} else if (function.equals("SUB_INCLUIR_RESULTADO_CONCURSO")) {
			RetornoOKResultadoConcurso retorno = new RetornoOKResultadoConcurso(
					4702);
			// The parameter key is lowercase resultadoconcurso here and in the alter and exclude
			// branches. The relationship branch reads resultadoConcurso, so callers must match
			// each spelling exactly.
			retorno.setResultadoConcurso(this.getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora)
					.incluirResultadoConcurso(
							(ResultadoConcurso) entrada
									.getParameterObject("resultadoconcurso")));
			return retorno;

		} else if (function.equals("SUB_ALTERAR_RESULTADO_CONCURSO")) {
			RetornoOKResultadoConcurso retorno = new RetornoOKResultadoConcurso(
					4703);
			retorno.setResultadoConcurso(this.getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora)
					.alterarResultadoConcurso(
							(ResultadoConcurso) entrada
									.getParameterObject("resultadoconcurso")));
			return retorno;
		} else if (function.equals("SUB_EXCLUIR_RESULTADO_CONCURSO")) {
			RetornoOKResultadoConcurso retorno = new RetornoOKResultadoConcurso(
					4704);
			// Unlike the other writes, this BO call takes the whole object plus a true flag, and
			// its return value is placed in the response.
			retorno.setResultadoConcurso(this.getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora)
					.excluirResultadoConcurso(
							(ResultadoConcurso) entrada
									.getParameterObject("resultadoconcurso"),
							true));

			return retorno;
		} else if (function.equals("SUB_MAP_RELACIONAMENTO_RESULTADOCONCURSO")) {
			ResultadoConcurso resultadoConcurso = (ResultadoConcurso) entrada
					.getParameterObject("resultadoConcurso");

			RetornoOKResultadoConcurso retorno = new RetornoOKResultadoConcurso(
					5);
			retorno.setRelacionamentoResultadoConcurso(this.getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora)
					.countRelacionamentos(resultadoConcurso));

			return retorno;
		}else if (function.equals("SUB_LIST_RESULTADO_CONCURSO_LUPA")) {
			

			@SuppressWarnings("rawtypes")
			ListTableRetornoOK retorno = new ListTableRetornoOK();

			
			// idConcurso is read as an int and cpfServidor as a long, and both are passed to the
			// BO's two-argument listing.
			List list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstResultadoConcurso(entrada.getParameterInt("idConcurso"), entrada.getParameterLong("cpfServidor"));

			retorno.setListResults(list);


			return retorno;
		} else {
			// Reached for any function not matched above, including an empty string.
			throw new SfingeApplicationException(1305L);
		}
	}

	/**
	 * Método que cria uma nova instância da BO relacionada.
	 * 
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private ResultadoConcursoBO getNewInstanceBO(String sessionID,
			int identificadorUnidadeGestora) {
		// Creating a BO per request keeps no state between calls, and each instance carries the
		// session ID and unit it was created with.
		return new ResultadoConcursoBO(sessionID, identificadorUnidadeGestora);
	}
}
