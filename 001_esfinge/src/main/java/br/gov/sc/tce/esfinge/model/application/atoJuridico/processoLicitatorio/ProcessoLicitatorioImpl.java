/*
 * Serves as the remote entry point for ProcessoLicitatorio requests. process reads the function
 * name from the Entrada, picks one branch by string match and delegates to a newly built
 * ProcessoLicitatorioBO. Each branch wraps the BO result in a RetornoOK subtype:
 * RetornoOKProcessoLicitatorio for single records, lists, relationship counts or validation
 * errors, and ListTableRetornoOK for table listings. The session ID and managing-unit identifier
 * from the Entrada are handed to every BO, and this object keeps no request state between calls. A
 * function that matches no branch ends in SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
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

public class ProcessoLicitatorioImpl extends SfingeManager implements IRemoteManager {

	private static final long serialVersionUID = -4440974169380596815L;

	public ProcessoLicitatorioImpl() throws RemoteException {
		super("ProcessoLicitatorioManager");
	}

	/**
	 * Matching uses equals on the function string, so a name must match exactly, case included.
	 * The first matching branch returns, and later branches are never tested.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada
				.getIdentificadorUnidadeGestora();

		// The include, alter and exclude branches read the bean under the parameter key
		// processoLicitatorio. Each stores the bean the BO returns as the result's processo.
		if (function.equals("SUB_INCLUIR_PROCESSO_LICITATORIO")) {

			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(2301);

			retorno.setProcesso(getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora).incluirProcessoLicitatorio(
					(ProcessoLicitatorio) entrada
							.getParameterObject("processoLicitatorio")));

			return retorno;

		} else if (function.equals("SUB_ALTERAR_PROCESSO_LICITATORIO")) {

			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(2303);

			retorno.setProcesso(getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora).alterarProcessoLicitatorio(
					(ProcessoLicitatorio) entrada
							.getParameterObject("processoLicitatorio")));

			return retorno;

		} else if (function.equals("SUB_EXCLUIR_PROCESSO_LICITATORIO")) {

			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(2304);

			// Unlike include and alter, the exclude call takes a second argument, fixed here to
			// true.
			retorno.setProcesso(getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora).excluirProcessoLicitatorio(
					(ProcessoLicitatorio) entrada
							.getParameterObject("processoLicitatorio"), true));

			return retorno;
			
			
		} else if (function.equals("SUB_LIST_PROCESSO_LICITATORIO")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			// This listing is filtered by the long parameter identificador.
			// SUB_GET_LIST_PROCESSO_LICITATORIO below calls the BO's other list method with no
			// filter.
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListProcessoLicitatorio(entrada.getParameterLong("identificador"));

			retorno.setListResults(list);

			return retorno;

        
		} else if (function.equals("SUB_GET_PROCESSO_LICITATORIO")) {

			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(5);

			retorno.setProcesso(getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora).getProcessoLicitatorio(
					entrada.getParameterLong("identificador")));

			return retorno;
			
		} else if (function.equals("SUB_PRI_LIST_PROCESSO_LICITATORIO")) {

			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(5);

			retorno.setLstProcesso(getNewInstanceBO(
					entrada.getSessionID(), identificadorUnidadeGestora).getLstProcessoLicitatorio(
					));

			return retorno;      
			
		}  else if (function.equals("SUB_GRID_LIST_PROCESSO_LICITATORIO")) {
			
			// competencia is read before the branch choice but is only used by the two paths that
			// list by competence.
			Integer competencia = (Integer)entrada.getParameterObject("competencia");

			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(5);
			System.out.println("Texto: "+entrada.getParameterLong("tipoTexto"));
			// Two flags pick the query. tipoTexto 0 with idImpugnacaoTela 0 lists by competencia,
			// and tipoTexto 0 with idImpugnacaoTela nonzero lists by modalidade. tipoTexto 3 with
			// idImpugnacaoTela 0 calls getProcessoLicitatorioTexto(3), while tipoTexto 3 with
			// idImpugnacaoTela nonzero uses the competencia list again.
			if(entrada.getParameterLong("tipoTexto") == 0){
				if(entrada.getParameterLong("idImpugnacaoTela") == 0){
					retorno.setLstProcesso(getNewInstanceBO(
							entrada.getSessionID(), identificadorUnidadeGestora).getLstProcessoLicitatorioCompetencia(
									competencia.longValue()));
				}else{
					retorno.setLstProcesso(getNewInstanceBO(
							entrada.getSessionID(), identificadorUnidadeGestora).getLstProcessoLicitatorioModalidade(
									));
				}
			}else{
				if(entrada.getParameterLong("idImpugnacaoTela") == 0){
					retorno.setLstProcesso(getNewInstanceBO(
							entrada.getSessionID(), identificadorUnidadeGestora).getProcessoLicitatorioTexto(
									entrada.getParameterLong("tipoTexto"))
							);
				}else{
					retorno.setLstProcesso(getNewInstanceBO(
							entrada.getSessionID(), identificadorUnidadeGestora).getLstProcessoLicitatorioCompetencia(
									competencia.longValue()));
				}
			}

			return retorno;      
		}  else if (function.equals("SUB_GET_LIST_PROCESSO_LICITATORIO")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List list = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstProcessoLicitatorio();

			retorno.setListResults(list);

			return retorno;      
		} else if (function.equals("SUB_LIST_PROCESSO_LICITATORIO_EMPENHO")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List list = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getProcessosLicitatoriosParaEmpenho();

			retorno.setListResults(list);

			return retorno;      
		} else if (function.equals("SUB_LIST_PROCESSO_LICITATORIO_CONTRATO")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List list = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getProcessosLicitatoriosParaContrato();

			retorno.setListResults(list);

			return retorno;      
		}else if (function.equals("SUB_MAP_RELACIONAMENTO_PROCESSOLICITATORIO")) {

			// This branch reads its bean under the key ProcessoLicitatorio, with a capital P,
			// unlike the other branches.
			ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) entrada.getParameterObject("ProcessoLicitatorio");

			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(5);

			retorno.setRelacionamentoProcessoLicitatorio(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).countRelacionamentos(processoLicitatorio));

			return retorno;		
		}
		else if(function.equals("SUB_VALIDAR_TEXTO_JURIDICO")) {
			
 			ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)entrada.getParameterObject("processoLicitatorio");				
			
			RetornoOKProcessoLicitatorio retorno = new RetornoOKProcessoLicitatorio(5);
			
			// If validation throws SfingeBusinessException, setErro is skipped and the exception
			// is placed on the result, which is returned normally. Other exception types still
			// propagate to the caller.
			try {
			retorno.setErro(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).validarTextoJuridico(processoLicitatorio));
			} catch (SfingeBusinessException slce) {
				retorno.setSfingeBusinessException(slce);
		    } 
		    return retorno;
		}else { throw new SfingeApplicationException(1305); }
		
	}

	/**
	 * A new BO is built on every call, so each branch works with its own BO bound to this
	 * request's session ID and unit identifier.
	 */
	private ProcessoLicitatorioBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new ProcessoLicitatorioBO(sessionID, identificadorUnidadeGestora);
	}

}
