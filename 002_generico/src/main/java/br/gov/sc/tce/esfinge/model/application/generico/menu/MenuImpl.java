/*
 * Answers remote menu-visibility queries. process reads the function name from the Entrada and
 * compares it against a fixed chain of string constants. For the matching constant it builds a
 * fresh MenuBO from the request's session ID and unit identifier, asks it one yes/no question, and
 * returns the answer in a new RetornoOKMenu. No state is kept between calls, because each branch
 * creates and discards its own MenuBO and response object. Several branches return the negation of
 * the MenuBO answer rather than the answer itself, and a name that matches no constant ends in a
 * SfingeApplicationException.
 */
package br.gov.sc.tce.esfinge.model.application.generico.menu;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKMenu;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Combines the SfingeManager base with the IRemoteManager contract; the only logic it adds is the
 * dispatch in process.
 */
public class MenuImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Fixed serialization version; changing it makes previously serialized instances incompatible
	 * with this class.
	 */
	private static final long serialVersionUID = -2525219256720459705L;

    /**
     * Passes the fixed name "MenuManager" to SfingeManager and does nothing else, so the instance
     * holds no menu state of its own.
     */
    public MenuImpl() throws RemoteException {
        super("MenuManager");
    }

    /**
     * Tries the constants from top to bottom with exact, case-sensitive String.equals, and the
     * first match returns at once. Every branch repeats the same three steps: a new MenuBO, one
     * boolean query, and setShowMenuItem on a fresh RetornoOKMenu. For example,
     * "SUB_VERIFICA_EXIBICAO_MENU_DEMISSAO" lets exibeMenuDemissao decide the flag, and that
     * result is returned unchanged.
     */
    public RetornoOK process(Entrada entrada) throws java.rmi.RemoteException, br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException, br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException, br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException {
        // A null function name throws NullPointerException at the first equals call, before any
        // branch or the final exception is reached.
        String function = entrada.getFunction();
        
        // The unit identifier is read once here and reaches the MenuBO built for this request.
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        // In every branch the false initial value of showMenuItem is overwritten by the MenuBO
        // call before use, so a response never carries it.
        if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_RELATORIO_GESTAO_FISCAL")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            // A new MenuBO is built on every request, so nothing computed for one call or one unit
            // identifier carries over to the next.
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuRelatorioGestaoFiscal();
            // setShowMenuItem is the only property set on the response in any branch.
            retorno.setShowMenuItem(showMenuItem);
            
            // The concrete RetornoOKMenu goes back to the caller through the wider RetornoOK type
            // that process declares.
            return retorno;
        } 
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_COMPONENTE_FISCAL")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuComponenteFiscal();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        } 
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_PARA_TIPO_ESFERA_MUNICIPAL")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            // Reached by the name ending in ESFERA_MUNICIPAL, this branch queries
            // exibeMenuParaTipoEsferaNaoMunicipal and passes its result through without negation.
            showMenuItem = menuBO.exibeMenuParaTipoEsferaNaoMunicipal();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        } 
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_TRANSMISSAO_PARA_EMPRESA")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuTransmissaoParaEmpresa();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_EXONERACAO")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuExoneracao();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_DEMISSAO")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuDemissao();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_DISPENSA")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuDispensa();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_DESLIGAMENTO")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuDesligamento();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_APLICACAO_FINANCEIRA")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuAplicacaoFinanceira();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_CONTABIL_2007")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuContabil2007();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_CONTABIL_2008")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            // Reuses the 2007 check rather than a 2008-specific one, and the next line inverts it:
            // if exibeMenuContabil2007 returns true the response carries false, and if it returns
            // false the response carries true.
            showMenuItem = menuBO.exibeMenuContabil2007();
            // Because of this negation, the CONTABIL_2007 and CONTABIL_2008 names always give
            // opposite answers for the same session and unit.
            retorno.setShowMenuItem(!showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_RESTOS_A_PAGAR_CONTABIL_2010")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            // The RESTOS_A_PAGAR_CONTABIL_2010 name is decided by exibeMenuContabil2010, not by
            // the exibeRestosAPagar checks that the neighbouring restos-a-pagar branches use.
            showMenuItem = menuBO.exibeMenuContabil2010();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_RESTOS_A_PAGAR_2008")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            // The name ending in 2008 is answered by exibeRestosAPagarAnteriores, whose name
            // carries no year, while the 2010 branch below calls a year-specific check.
            showMenuItem = menuBO.exibeRestosAPagarAnteriores();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_RESTOS_A_PAGAR_2010")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeRestosAPagar2010();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_RESPONSAVEL_2009")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeResponsavel();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_CONTA_BANCARIA_2009")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            // The CONTA_BANCARIA_2009 and RESTOS_A_PAGAR_CONTA_BANCARIA_2010 names map to separate
            // year-specific checks, exibeContaBancaria2009 and exibeContaBancaria2010.
            showMenuItem = menuBO.exibeContaBancaria2009();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_RESTOS_A_PAGAR_CONTA_BANCARIA_2010")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeContaBancaria2010();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_RECEITA_ARREC_2009")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            // The RECEITA_ARREC_2009 name has no MENU segment, unlike most others here, and it
            // matches only when the caller sends the literal exactly as written.
            showMenuItem = menuBO.exibeReceitaArrecadada();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_MOVIMENTO_CONTABIL_PU")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuMovimentoContabilPU();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_LCTO_CONTABIL_PU")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuLctoContabil();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_QUADRO_VAGAS")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            // Like INIDONEIDADE and APAGAR_COMPETENCIAS_ANTERIORES below, this function name has
            // no EXIBICAO_MENU segment; the match is on the full literal.
            showMenuItem = menuBO.exibeMenuQuadroVagas();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_INIDONEIDADE")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuInidoneidade();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_APAGAR_COMPETENCIAS_ANTERIORES")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenuApagarCompetenciasAnteriores();
            retorno.setShowMenuItem(showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_2011")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenu2011();
            // SUB_VERIFICA_EXIBICAO_MENU_2011 returns the inverse of exibeMenu2011, while
            // SUB_EXIBIR_MENU_2011 below returns it unchanged, so for the same MenuBO result the
            // two names give opposite answers.
            retorno.setShowMenuItem(!showMenuItem);
            
            return retorno;
        }
        else if (function.equals("SUB_EXIBIR_MENU_2011")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenu2011();
            // No negation here, unlike the VERIFICA branch for the same year just above.
            retorno.setShowMenuItem(showMenuItem);
            return retorno;
	    }
           	else if (function.equals("SUB_VERIFICA_EXIBICAO_MENU_2012")) {
            RetornoOKMenu retorno = new RetornoOKMenu();
            boolean showMenuItem = false;                
            
            MenuBO menuBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            
            showMenuItem = menuBO.exibeMenu2012();
            // Inverted like the VERIFICA branch for 2011; this dispatch has no non-inverted 2012
            // counterpart.
            retorno.setShowMenuItem(!showMenuItem);
            
            return retorno;
        }
        
        // Reached only when no constant matched, including for an empty function name; the numeric
        // code 1303 is passed unchanged to the exception.
        throw new SfingeApplicationException(1303L);        
    }
    
	/**
	 * Creates a new MenuBO for each call, built from that call's sessionID and
	 * identificadorUnidadeGestora.
	 */
	private MenuBO getNewInstanceBO(String sessionID,
			int identificadorUnidadeGestora) {
		// Every call constructs its own BO from the given arguments.
		return new MenuBO(sessionID, identificadorUnidadeGestora);
	}
}
