package br.gov.sc.tce.esfinge.model.application.generico.menu;

import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;

/**
 * Classe de regra de negócio (BO) para tratamento de regras da exibição dos menus.
 *
 */
public class MenuBO extends SfingeBusinessBO{
	
	/**
	 * Created lazily by getUnidadeGestoraBO() and then reused for the life of this BO.
	 */
	private UnidadeGestoraBO unidadeGestoraBO;
	/**
	 * Construtor da classe MenuBO que inicializa seus atributos.
	 *
	 * @param sessionID Identificador da sessão
	 * @param identificadorUnidadeGestora Identificador da unidade gestora
	 */
	public MenuBO(String sessionID, int identificadorUnidadeGestora) {
		// The session id and the unidade gestora id are kept by the base class. The year checks
		// and getUnidadeGestora() used below depend on them.
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Método responsável por verificar se deve e exibido o menu relatório de gestão fiscal.
	 * 
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public boolean exibeMenuRelatorioGestaoFiscal() throws SfingeHibernateException, SfingeApplicationException{
		
		// Any NullPointerException in the ente, esfera or tipo unidade chain is swallowed, so
		// missing data hides the menu instead of failing.
		boolean retorno = false;
		try{
		IUnidadeGestora unidadeGestora = getUnidadeGestora();
		
		if (unidadeGestora != null){
		
			// Esfera identificador 1 always hides the menu. For any other esfera it is shown for
			// unit type code 101 or for units flagged as representing a poder or órgão.
			if (unidadeGestora.getEnte().getTipoEsfera().getIdentificador() == 1){
				retorno = false;
			} else {
				
				if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() == 101){
					retorno = true;
				} else {
				
					if (unidadeGestora.getTipoUnidade().getIndicativoRepresentantePoderOrgao()){
						retorno = true;
					
					}
				}
					
			
			}
			
		}
		} catch(NullPointerException e){
			//do nothing
		}
		return retorno;
	}
	
	/**
	 * Método responsável por verificar se deve e exibido o menu relatório de componente fiscal.
	 * 
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public boolean exibeMenuComponenteFiscal() throws SfingeHibernateException, SfingeApplicationException{
		
		boolean retorno = false;
		try{
		// Same rule as exibeMenuRelatorioGestaoFiscal(). The difference is that the unit is read
		// through a newly created UnidadeGestoraDAO rather than through getUnidadeGestora().
		IUnidadeGestora unidadeGestora = getUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
		
		if (unidadeGestora != null){
		
			if (unidadeGestora.getEnte().getTipoEsfera().getIdentificador() == 1){
				retorno = false;
			} else {
				
				if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() == 101){
					retorno = true;
				} else {
				
					if (unidadeGestora.getTipoUnidade().getIndicativoRepresentantePoderOrgao()){
						retorno = true;
					
					}
				}
					
			
			}
			
		}
		} catch(NullPointerException e){
			//do nothing
		}
		return retorno;
	}
	
	/**
	 * Método que verifica se o menu deve ser habilitado para o tipo da esfera que for diferente de "MUNICIPAL"
	 * 
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException 
	 */
	public boolean exibeMenuParaTipoEsferaNaoMunicipal() throws SfingeHibernateException, SfingeApplicationException{
		// Defaults to true, so a missing unit or a NullPointerException leaves the menu visible.
		// Only tipoEsfera 2 hides it.
		boolean retorno = true;
		
		try{
			IUnidadeGestora unidadeGestora = getUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
		
			if (unidadeGestora != null){
				
				if (unidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2)
					retorno = false;
				
			}
		} catch(NullPointerException e){
			//do nothing
		}
		return retorno;
	}
		

	 /**
	  * Método que verifica se o menu deve ser exibido do menu já existente (transferência e desembolso/pagamento)
	  * 
	  * @return
	  * @throws SfingeApplicationException
	 * @throws SfingeHibernateException 
	  */
	 public boolean exibeMenuTransmissaoParaEmpresa() throws SfingeApplicationException, SfingeHibernateException {
		 	boolean retorno = true;
		 	// There is no null guard here. A null unit makes TipoAplicacao or getEnte() throw.
		 	IUnidadeGestora iUnidadeGestora = getUnidadeGestoraBO().get(super.getIdentificadorUnidadeGestora());
			TipoAplicacao tipoAplicacao = new TipoAplicacao(iUnidadeGestora);
			// Only application types 7 and 8 are restricted: for them the menu shows only when
			// tipoEsfera is 1. All other types keep the default of true.
			switch(tipoAplicacao.getTipoAplicacao()) {
			    case 7 :
			    case 8 :
			    	retorno = iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 1;
			        break;
			}
			return retorno;
	 }
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu exoneração(transferência e desembolso/pagamento)
	  * A partir de 01 de janeiro de 2006, o sistema Sfinge desabilita a função "Área do Servidor Público>Tipo de Ato Pessoal>Exoneração"
	  * 
	  * @return
	  * @throws SfingeApplicationException
	  */
	 public boolean exibeMenuExoneracao() throws SfingeApplicationException, SfingeHibernateException {
	 		
			boolean retorno = true;
	 		
			if (super.isMaiorIgual2006()){
				retorno = false;
			}
			
			return retorno;
	 }
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu demissão(transferência e desembolso/pagamento)
	  * A partir de 01 de janeiro de 2006, o sistema Sfinge desabilita a função "Tipo de Ato Pessoal>Demissão"
	  * 
	  * @return
	  * @throws SfingeApplicationException
	  */
	 public boolean exibeMenuDemissao() throws SfingeApplicationException, SfingeHibernateException {

 			boolean retorno = true;

		 	if (super.isMaiorIgual2006()){
		 		retorno = false;
		 	}
		 	
		 	return retorno;
	 }
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu dispensa(transferência e desembolso/pagamento)
	  * A partir de 01 de janeiro de 2006, o sistema Sfinge desabilita a função "Finalização do exercício funcional>Dispensa"
	  * 
	  * @return
	  * @throws SfingeApplicationException
	  */
	 public boolean exibeMenuDispensa() throws SfingeApplicationException, SfingeHibernateException {
			
			boolean retorno = true;

		 	if (super.isMaiorIgual2006()){
		 		retorno = false;
		 	}
		 	
		 	return retorno;
	 }
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu desligamento(transferência e desembolso/pagamento)
	  * Em 2005 e a partir de 2011, o sistema Sfinge desabilita a função "Finalização do exercício funcional>Desligamento"
	  * 
	  * @return
	  * @throws SfingeApplicationException
	  */
	 public boolean exibeMenuDesligamento() throws SfingeApplicationException, SfingeHibernateException {
			
		 boolean retorno = true;
		
		 // Two separate rules each hide the menu: year 2005, and exibeMenu2011() (2011 onward).
		 // Years 2006 to 2010 keep it visible.
		 if (super.is2005()){
		 		retorno = false;
		 }
		 
		 if (exibeMenu2011()){
		 		retorno = false;
		 }
		 	
		 return retorno;
	 }
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu aplicação finaceira(Transferência).<p>
	 
	  * <p> 
	  * Para menu Movimento>Aplicação financeira>Aplicação financeira, a partir de 01 de janeiro de 2006
	  * o sistema Sfinge desabilita esta função como opção “Manutenção” para todas as esferas e desabilita a função “Inclusão” para a esfera municipal
	  * 
	  * 	
	  * @return
	  * @throws SfingeApplicationException
	  */
	 public boolean exibeMenuAplicacaoFinanceira() throws SfingeApplicationException, SfingeHibernateException{
	 	// 2005 always hides the menu. After that, tipoEsfera 1 sees it from 2006 on, and
	 	// tipoEsfera 2 only in 2007. Because && binds tighter than ||, each esfera's year range is
	 	// tested as its own group.
	 	if (super.is2005()){
	 		return false;
	 	} else if (getCodigoTipoEsfera() ==  1 && super.isMaiorIgual2006() || getCodigoTipoEsfera() ==  2 && super.isMaiorIgual2007() && !isMaiorIgual2008()){
	 		return true;
	 	}
		return false;
	 }
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu do bloco Contábil(menu de transferência) para os
	  * tipos unidade Diretoria Central, Fundo Estadual, Secretaria e Unidade Sem Vínculo.
	  * 
	  * <p>
	  * Para os tipos de unidade Diretoria Central, Fundo Estadual, Secretaria e Unidade Sem Vínculo, 
	  * a partir de 01 de janeiro de 2008, desabilitar as opções “Despesa por empenhar”,
	  * “Plano de Contas Local” e “Liquidação de despesa por empenhar”.
	  * </p>
	  *
	  * @return
	  * @throws SfingeApplicationException
	 * @throws SfingeHibernateException 
	  */
	 public boolean exibeMenuContabil2007() throws SfingeApplicationException, SfingeHibernateException{
	 		IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
	 		// Hidden for tipoEsfera 2 units with a unit type code other than 5, from 2008 on.
	 		// Every other case shows it.
	 		if ((iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2 && iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5) && super.isMaiorIgual2008()){
	 			return false;
	 		}
			
	 		return true;
	 	}
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu do bloco Contábil(menu de transferência) para os
	  * tipos unidade Diretoria Central, Fundo Estadual, Secretaria e Unidade Sem Vínculo.
	  * 
	  * <p>
	  * Para os tipos de unidade Diretoria Central, Fundo Estadual, Secretaria e Unidade Sem Vínculo, 
	  * a partir de 01 de janeiro de 2008, desabilitar as opções “Despesa por empenhar”,
	  * “Plano de Contas Local” e “Liquidação de despesa por empenhar”.
	  * </p>
	  *
	  * @return
	  * @throws SfingeApplicationException
	 * @throws SfingeHibernateException 
	  */
	 public boolean exibeMenuContabil2010() throws SfingeApplicationException, SfingeHibernateException{
	 	IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
		boolean ret = true; 
	 	 
	 	// Applies the exibeMenuContabil2007() rule first. Then, from 2010 on, non-modular units
	 	// are hidden no matter what the first rule decided.
	 	if ((iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2 && iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5) && super.isMaiorIgual2008())
	 		ret = false; 
	 	
	 	if(!isUGEstadualModular() && isMaiorIgual2010())
	 		ret = false; 
	 		
	 	return ret;
	 }

	 /**
	  * Método que verifica se o menu deve ser exibido do menu do bloco Contábil(menu de transferência) para os
	  * tipos unidade Diretoria Central, Fundo Estadual, Secretaria e Unidade Sem Vínculo e Poder.
	  * 
	  * <p>
	  * Para os tipos de unidade Diretoria Central, Fundo Estadual, Secretaria, Unidade Sem Vínculo, Poder 
	  * e tipo de esfera Estadual
	  * a partir de 01 de janeiro de 2010.
	  * </p>
	  *
	  * @return
	  * @throws SfingeApplicationException
	  * @throws SfingeHibernateException 
	  */
	 public boolean exibeMenuLctoContabil() throws SfingeApplicationException, SfingeHibernateException{
		 IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
		 
		 // Complements exibeMenuMovimentoContabilPU(): for the same units, that menu covers 2007
		 // to 2009 and this one covers 2010 onward.
		 if ((iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2 && iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5) 
				 && super.isMaiorIgual2010()){
	 		return true;
		 }
		 
		 return false;
	 }
	 
	 /**
	  * Método que verifica se o menu deve ser exibido do menu do bloco Contábil(menu de transferência) para os
	  * tipos unidade Diretoria Central, Fundo Estadual, Secretaria e Unidade Sem Vínculo e Poder.
	  * 
	  * <p>
	  * Para os tipos de unidade Diretoria Central, Fundo Estadual, Secretaria, Unidade Sem Vínculo, Poder 
	  * e tipo de esfera Estadual
	  * de 01 de janeiro de 2007 até antes de 2010.
	  * </p>
	  *
	  * @return
	  * @throws SfingeApplicationException
	  * @throws SfingeHibernateException 
	  */
	 public boolean exibeMenuMovimentoContabilPU() throws SfingeApplicationException, SfingeHibernateException{
		 IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
		 
		 // The window starts at 2007 and excludes 2010 and later, so it never overlaps
		 // exibeMenuLctoContabil().
		 if ((iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2 && iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5) 
				 && super.isMaiorIgual2007() && !isMaiorIgual2010()){
	 		return true;
		 }
		 
		 return false;
	 }	 
	 
	 
	 private UnidadeGestoraDAO getUnidadeGestoraDAO() throws SfingeHibernateException, SfingeApplicationException{
			// A new DAO is built on every call and is not cached, unlike unidadeGestoraBO.
			UnidadeGestoraDAO unidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
			return unidadeGestoraDAO;
	 }

	private UnidadeGestoraBO getUnidadeGestoraBO(){
		if(unidadeGestoraBO==null){
			unidadeGestoraBO = new UnidadeGestoraBO(super.getSessionID());
		}
		return unidadeGestoraBO;
	 }
	 
	/**
	 * Menu exibicao restos a pagar de exercícios anteriores.<p>
	 * 
	 * 
	 * 
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public boolean exibeRestosAPagarAnteriores() throws SfingeApplicationException, SfingeHibernateException{
		try{
			// Any exception is printed and then treated as "do not show".
			if(isUGEstadualModular() && isMaiorIgual2008()){
				return true;
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	 
	/**
	 * Menu exibicao restos a pagar de exercícios anteriores.<p>
	 * 
	 * 
	 * 
	 * @return boolean
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public boolean exibeRestosAPagar2010() throws SfingeApplicationException, SfingeHibernateException{
		try{
			// From 2010 on only modular state units see it. If an exception occurs, the method
			// falls through and returns true.
			if(!isUGEstadualModular() && isMaiorIgual2010()){
				return false;
			}else
				return true;
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return true;
	}
	
	public boolean exibeResponsavel() throws SfingeApplicationException, SfingeHibernateException{
		// Before 2009 the menu is hidden only for unit type code 1. From 2009 on it is always
		// shown.
		if(!isMaiorIgual2009()){
		 IUnidadeGestora unidadeGestora = getUnidadeGestora();
		 
			if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 1)
				return true;
			else
				return false;

		}else{
			return true;
		}
		
	}
	
	public boolean exibeContaBancaria2009(){
		try {
			IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
			// Needs tipoEsfera 2, a unit type code other than 5 and year 2009 or later. Any
			// exception is printed and treated as false.
			if(iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2 &&
					iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5 &&
					super.isMaiorIgual2009()){
				return true;
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Verifica se o menu conta bancária deve ser exibido.<p>
	 * 
	 * 
	 * @return
	 */
	public boolean exibeContaBancaria2010(){
		boolean ret = false; 
		try {
			IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
			if(iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2 && iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5 && super.isMaiorIgual2009()){
				ret = true;
			}
			// Runs after the 2009 rule and can override it. From 2010 on, non-modular units are
			// hidden.
			if(!isUGEstadualModular() && isMaiorIgual2010())
				ret = false;  
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Verifica se deve exibir o Menu Arrecadação>Receita Arrecadada.<p>
	 * 
	 * 
	 * @return
	 */
	public boolean exibeReceitaArrecadada(){
		try{
			IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
			// Hidden only for tipoEsfera 2 from 2009 on. An exception leaves the menu shown.
			if(iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() != 2 || !isMaiorIgual2009())
				return true;
			else
				return false;
		}catch(Exception e){
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Verifica se o menu quadro de vagas deve ser exibido, a partir de 2011, para unidades gestoras que não sejam dos tipos 5 e 14.<p>
	 * 
	 * 
	 * @return boolean
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public boolean exibeMenuQuadroVagas() throws SfingeApplicationException, SfingeHibernateException{
		
		IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
		
		// Requires 2011 or later, and a unit type code that is neither 5 nor 14.
		if(iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5 &&
		iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 14 &&
		super.isMaiorIgual2011() )
			return true;
		
		return false;
	}
	
	/**
	 * Verifica se o menu inidoneidade deve ser exibido a partir de 2011.<p>
	 * 
	 * 
	 * @return boolean
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public boolean exibeMenuInidoneidade() throws SfingeApplicationException, SfingeHibernateException{
		
		if(super.isMaiorIgual2011())
			return true;
		
		return false;
	}
	
	/**
	 * Verifica se é possivel apagar competencias anteriores.<p>
	 * 
	 * 
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public boolean exibeMenuApagarCompetenciasAnteriores() throws SfingeApplicationException, SfingeHibernateException{
		
		IUnidadeGestora iUnidadeGestora = getUnidadeGestora();
		
		// Because && binds tighter than ||, the menu is hidden before 2011, and also when the
		// esfera is not 2 and the unit type is not 5. So from 2011 it shows for esfera 2, or for
		// unit type 5.
		if(iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() != 2 && iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5 || !super.isMaiorIgual2011() )
			return false;
		
		return true;
	}
	
	/**
	 * Thin public wrappers so view code can query the year checks directly.
	 */
	public boolean exibeMenu2011(){
		return isMaiorIgual2011();
	}
	
	public boolean exibeMenu2012() {
		return isMaiorIgual2012();
	}
}
