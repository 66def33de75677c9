package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt2013;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Consorcio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaDeducaoReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContratoConvenio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Credor;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DeducaoReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DestinacaoRecursos;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaFundada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaMobiliaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.EspecificacaoUnidadeGestora;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.FonteRecursoAberturaCredito;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Precatorio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ResponsavelDanoPatrimonio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoAcaoProjetoAtividade;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoElemento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;

import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * BO para tratar Contas Contabeis referentes ao Plano Unico.
 * 
 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil
 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico
 *  
 */
public class ContaContabilPUBO extends SfingeBusinessBO {

	/**
	 * Variavel de instância do DAO
	 */
	private ContaContabilPUDAO contaContabilPUDAO = null;

	/**
	 * Variavel de instancia de competencia
	 */
	private CompetenciaBO instanceCompetenciaBO = null;
	
	/**
	 * Lista de Contas Contabeis de Aplicacao Financeira
	 */
	private static List contasAplicacaoFinanceira = null;
	
	
	/**
	 * Lista de Contas Contabeis de Movimento de Bens
	 */
	private static List contasMovimentoBens = null;
	
	/**
	 * Lista de Contas Contabeis de Movimento Contabil
	 */
	private static List contasMovimentoContabil = null;
	
	/**
	 * Lista de Contas Contabeis de Desembolso
	 */
	private static List contasDesembolso = null;
	
	//CONSTRUTOR
	public ContaContabilPUBO(String sessionID, int identificadorUnidadeGestora)  {
		// Session and managing unit are stored by the base class and read back by the DAO and
		// competence helpers below.
		super(sessionID,identificadorUnidadeGestora);
	}
	
	/**
	 * Recupera instancia de ContaContabilPUDAO
	 * 
	 * @return DAO instancia do ContaContabilPUDAO
	 * @exception SfingeHibernateException
	 * @exception SfingeApplicationException
	 */
	public ContaContabilPUDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// One DAO per BO instance, bound to the session that was current at its first use.
		if (contaContabilPUDAO == null) {
			contaContabilPUDAO = new ContaContabilPUDAO(super.getSessionID());
		}

		return contaContabilPUDAO;
	}
	
	/**
	 * Recupera instancia de CompetenciaBO
	 * 
	 * @return CompetenciaBO
	 * @exception SfingeHibernateException
	 * @exception SfingeApplicationException
	 */
	public CompetenciaBO getInstanceCompetenciaBO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (instanceCompetenciaBO == null) {
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		}

		return instanceCompetenciaBO;
	}
	
	/**
	 * Busca os codigos das Contas Contabeis de Aplicacao Financeira a serem controladas pelo Fonte de Recurso no
	 * estado correspondente a competencia liberada. 
	 * 
	 * @exception SfingeApplicationException
	 * @exception SfingeBusinessException
	 * @exception SfingeHibernateException
	 * @return List - Lista de objetos ContaContabilPlanoUnico 
	 */
	public List getListContaContabilAplicacaoFinanceira() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		
		// The cached lists are static, so they are shared by every BO instance and every managing
		// unit. They are loaded once for the released competence of the first caller and never
		// refreshed here.
		if (contasAplicacaoFinanceira == null) {
			try {
				// busca o numero de competencia referente a competencia liberada
				int numeroCompetencia = getInstanceCompetenciaBO().getCompetenciaLiberada();
				
				// chama o DAO para listar todas as contas de Aplicacao Financeira
				contasAplicacaoFinanceira = getInstanceDAO().getListContaContabilAplicacaoFinanceira(numeroCompetencia);
				
			} catch (SfingeApplicationException e) {
				// Application failures are rewrapped as error 1303 with the cause kept. The
				// Hibernate session is closed in every case, including when the cache is already
				// filled only if this block runs.
				throw new SfingeApplicationException(1303, e);
			} finally {
				super.closeHibernateSession();
			}
		}
		
		// retorna a lista de contas contabeis
		return contasAplicacaoFinanceira;
	}
	

	/**
	 * Busca os codigos das Contas Contabeis Ativas e Desativas no
	 * estado correspondente a competencia liberada. 
	 * 
	 * @exception SfingeApplicationException
	 * @exception SfingeBusinessException
	 * @exception SfingeHibernateException
	 * @return List - Lista de objetos ContaContabilPlanoUnico 
	 */
	public List getListContaContabil() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		
				// This list is not cached: it is rebuilt on every call, so status changes are
				// always reflected.
				try {
				// busca o numero de competencia referente a competencia liberada
				int numeroCompetencia = getInstanceCompetenciaBO().getCompetenciaLiberada();
				
				// chama o DAO para listar todas as contas Ativas
				List ativas = getInstanceDAO().getListContaContabilAtivas(numeroCompetencia);
				// varre todas as contas e seta o tipo do status como ativa
				for (int i = 0; i < ativas.size(); i++) 
					((ContaContabilPlanoUnico) ativas.get(i)).setStatus(1);
				
				// chama o DAO para listar todas as contas Desativas
				List desativas = getInstanceDAO().getListContaContabilDesativas(numeroCompetencia);
				// varre todas as contas e seta o tipo do status como desativa
				for (int i = 0; i < desativas.size(); i++) 
					((ContaContabilPlanoUnico) desativas.get(i)).setStatus(2);
				
				// concatena os vetores com todas as contas preparadas
				ativas.addAll(desativas);
				// ordena o vetor de acordo com o codigo da conta contabil
				Collections.sort(ativas);
				// retorna o vetor pronto
				return ativas;
				
			} catch (SfingeApplicationException e) {
				// Same wrapping as the cached lists: any application failure becomes error 1303,
				// and the session is closed afterwards.
				throw new SfingeApplicationException(1303, e);
			} finally {
				super.closeHibernateSession();
			}
	}
	
	/**
	 * Busca os codigos das Contas Contabeis de Movimento de Bens no
	 * estado correspondente a competencia liberada. 
	 * 
	 * @exception SfingeApplicationException
	 * @exception SfingeBusinessException
	 * @exception SfingeHibernateException
	 * @return List - Lista de objetos ContaContabilPlanoUnico 
	 */
	public List getListContaContabilMovimentoBens() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		
		// Static cache shared across instances; see the financial application list above for the
		// same load-once rule.
		if (contasMovimentoBens == null) {
			try {
				// busca o numero de competencia referente a competencia liberada
				int numeroCompetencia = getInstanceCompetenciaBO().getCompetenciaLiberada();
				
				// chama o DAO para listar todas as contas de Movimento de Bens
				contasMovimentoBens = getInstanceDAO().getListContaContabilMovimentoBens(numeroCompetencia);
				
			} catch (SfingeApplicationException e) {
				throw new SfingeApplicationException(1303, e);
			} finally {
				super.closeHibernateSession();
			}
		}
		
		// retorna a lista de contas contabeis
		return contasMovimentoBens;
	}
	
	/**
	 * Busca os codigos das Contas Contabeis de Movimento Contabil no
	 * estado correspondente a competencia liberada. 
	 * 
	 * @exception SfingeApplicationException
	 * @exception SfingeBusinessException
	 * @exception SfingeHibernateException
	 * @return List - Lista de objetos ContaContabilPlanoUnico 
	 */
	public List getListContaContabilMovimentoContabil() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		
		// Static cache shared across instances; it is loaded once and kept for the whole class
		// lifetime.
		if (contasMovimentoContabil == null) {
			try {
				// busca o numero de competencia referente a competencia liberada
				int numeroCompetencia = getInstanceCompetenciaBO().getCompetenciaLiberada();
				
				// chama o DAO para listar todas as contas de Movimento Contabil
				contasMovimentoContabil = getInstanceDAO().getListContaContabilMovimentoContabil(numeroCompetencia);
				
			} catch (SfingeApplicationException e) {
				throw new SfingeApplicationException(1303, e);
			} finally {
				super.closeHibernateSession();
			}
		}
		
		// retorna a lista de contas contabeis
		return contasMovimentoContabil;
	}
	
	/**
	 * Busca os codigos das Contas Contabeis de Desembolso no
	 * estado correspondente a competencia liberada. 
	 * 
	 * @exception SfingeApplicationException
	 * @exception SfingeBusinessException
	 * @exception SfingeHibernateException
	 * @return List - Lista de objetos ContaContabilPlanoUnico 
	 */
	public List getListContaContabilDesembolso() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		
		// Static cache shared across instances; it is loaded once and kept for the whole class
		// lifetime.
		if (contasDesembolso == null) {
			try {
				// busca o numero de competencia referente a competencia liberada
				int numeroCompetencia = getInstanceCompetenciaBO().getCompetenciaLiberada();
				
				// chama o DAO para listar todas as contas de Desembolso
				contasDesembolso = getInstanceDAO().getListContaContabilDesembolso(numeroCompetencia);
				
			} catch (SfingeApplicationException e) {
				throw new SfingeApplicationException(1303, e);
			} finally {
				super.closeHibernateSession();
			}
		}
		
		// retorna a lista de contas contabeis
		return contasDesembolso;
	}

	/**
	 * Busca a conta contabil pertencente ao Plano Unico pelo seu codigo 
	 * na unidade gestora atual. 
	 * 
	 * @param codigoConta
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public ContaContabilPlanoUnico getChaveUnica( String codigoConta ) throws SfingeApplicationException, SfingeHibernateException {
		// The lookup is always scoped to the managing unit of this BO.
		return getInstanceDAO().getChaveUnica( codigoConta, super.getIdentificadorUnidadeGestora() );
	}
	
	/**
	 * Busca a conta contabil pertencente ao Plano Unico pelo seu codigo e 
	 * indicativo de conta analitica na unidade gestora atual. 
	 * 
	 * @param codigoConta
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public ContaContabilPlanoUnico getChaveUnicaAnalitica( String codigoConta, boolean indicativoContaAnalitica ) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnicaAnalitica( codigoConta, indicativoContaAnalitica, super.getIdentificadorUnidadeGestora() );
	}
	
	/**
	 * Extrai o objeto ContaCorrente correspondente da String ao qual  representa no formato de arquivo <code>formatoContaCorrente</code>, 
	 * de acordo com o tipo da conta corrente associada ao tipo da conta
	 * contabil (quando analitica), usando o sistema de contas Financeiro.
	 * 
	 * <p>
	 * Este metodo deve ser utilizado para fornecer a estrutura de contaCorrente correta para a conta contabil.
	 * </p>
	 * 
	 * @param formatoContaCorrente
	 *            String da conta corrente da conta contabil conforme arquivo.
	 * @param contaContabilPU
	 *            Objeto conta contabil
	 * @return ContaCorrente 
	 * @throws SfingeBusinessException
	 * @see ContaCorrente
	 * @see ContaContabilPlanoUnico
	 */
	public static ContaCorrente extraiContaCorrente( String formatoContaCorrente, ContaContabilPlanoUnico contaContabilPU, int competencia ) throws SfingeBusinessException {
		// Defaults to the financial system of accounts, 'F'.
		return extraiContaCorrente(formatoContaCorrente, contaContabilPU, competencia, 'F');
	}
	
	/**
	 * Extrai o objeto ContaCorrente correspondente da String ao qual  representa no formato de arquivo <code>formatoContaCorrente</code>, 
	 * de acordo com o tipo da conta corrente associada ao tipo da conta
	 * contabil (quando analitica).
	 * 
	 * <p>
	 * Este metodo deve ser utilizado para fornecer a estrutura de contaCorrente correta para a conta contabil.
	 * </p>
	 * 
	 * @param formatoContaCorrente
	 *            String da conta corrente da conta contabil conforme arquivo.
	 * @param contaContabilPU
	 *            Objeto conta contabil
	 * @param codSistemaContas
	 *            Modulo do Sistema de Contas (F-Financeiro/P-Patrimonial)
	 * @return ContaCorrente 
	 * @throws SfingeBusinessException
	 * @see ContaCorrente
	 * @see ContaContabilPlanoUnico
	 */
	public static ContaCorrente extraiContaCorrente( String formatoContaCorrente, 
													 ContaContabilPlanoUnico contaContabilPU, 
													 int competencia, char codSistemaContas ) throws SfingeBusinessException {
		ContaCorrente contaCorrente = null;
		// Stays -1 when a mixed account is asked for a system other than 'F' or 'P'. That falls
		// into the default case below and is reported as an invalid type.
		int tipoContaCorrente = -1;
		// A missing account, system or current-account type raises a RuntimeException here, which
		// is reported as business error 51492 instead of propagating.
		try{
			//Caso a conta contabil seja do sistema Misto, verifica se eh a conta corrente financeira ou patrimonial.
			if (contaContabilPU.getSistemaContas().getCodigoSistemaContas() == 'M')
				tipoContaCorrente = codSistemaContas == 'F' ? contaContabilPU.getTipoContaCorrente().getCodigo() :
															 (codSistemaContas == 'P' ? contaContabilPU.getTipoContaCorrentePatrimonial().getCodigo() : -1);
			else //Conta Financeira			
				tipoContaCorrente = contaContabilPU.getTipoContaCorrente().getCodigo();
				
		}catch (RuntimeException ex) {
			ex.printStackTrace();
			throw new SfingeBusinessException(51492, new String[] {"Tipo conta corrente"});
		}
		
		// The current-account type code selects the parser for the file string. Codes 1 to 16 are
		// accepted and anything else raises 51492.
		switch (tipoContaCorrente) {
			case 1: 	contaCorrente = new CelulaReceita(formatoContaCorrente); 				break; 
			case 2: 	contaCorrente = new DestinacaoRecursos(formatoContaCorrente); 			break; 
			case 3: 	contaCorrente = new CelulaDespesa(formatoContaCorrente); 				break; 
			case 4: 	contaCorrente = new FonteRecursoAberturaCredito(formatoContaCorrente); 	break;
			
			case 5	: {
																			// The bank-account layout depends on the competence
																			// in yyyymm form. From 201301 the extended 2013
																			// layout is used, from 200901 the extended layout,
																			// and older periods use the plain one. The string is
																			// left-padded with spaces to the layout length
																			// first.
																			if (competencia >= 201301) {
																				formatoContaCorrente = Util.formataEspacosEsquerda(formatoContaCorrente, ContaBancariaExt2013.length());
															            		contaCorrente = new ContaBancariaExt2013(formatoContaCorrente);
																			}
																			else if (competencia >= 200901) {
															            		formatoContaCorrente = Util.formataEspacosEsquerda(formatoContaCorrente, ContaBancariaExt.length());	
															            		contaCorrente = new ContaBancariaExt(formatoContaCorrente);
															            	}
															            	else
															            		contaCorrente = new ContaBancaria(formatoContaCorrente);
																		  }
																		  break;
			case 6	: contaCorrente = new Credor(formatoContaCorrente); break;
			case 7 	: contaCorrente = new Empenho(formatoContaCorrente); break;
			case 8	: contaCorrente = new DeducaoReceita(formatoContaCorrente); break;
			case 9	: contaCorrente = new EspecificacaoUnidadeGestora(formatoContaCorrente); break;
			case 10	: contaCorrente = new Precatorio(formatoContaCorrente); break;
			case 11	: contaCorrente = new DividaFundada(formatoContaCorrente); break;
			case 12	: contaCorrente = new ResponsavelDanoPatrimonio(formatoContaCorrente); break;
			case 13	: contaCorrente = new Consorcio(formatoContaCorrente); break;
			case 14	: contaCorrente = new ContratoConvenio(formatoContaCorrente); break;
			case 15	: contaCorrente = new TipoAcaoProjetoAtividade(formatoContaCorrente); break;
			case 16	: contaCorrente = new DividaMobiliaria(formatoContaCorrente); break;
			default: throw new SfingeBusinessException(51492, new String[] {"Tipo conta corrente"});
		}

		// a partir de 2010 zera o detalhamento da destinacao das contas de receita, despesa e destinacao
		if (competencia >= 201001) {
			IComponente campoDetalhamentoDestinacao = null;			
			switch (tipoContaCorrente) {
				case 1: 
				case 2: 			
				case 3: 			
				case 8:
					 if ((campoDetalhamentoDestinacao = contaCorrente.get(IConstantes.DETALHAMENTO_DESTINACAO)) != null) {
							try {
								campoDetalhamentoDestinacao.setValue(new Integer(0));
							}catch(Exception e){
								e.printStackTrace();
							}
					 }
				break;
				default: break;
			}
		}

		// a partir de 2013 zera o detalhamento da destinacao da conta bancaria
		if (competencia >= 201301) {
			IComponente campoDetalhamentoDestinacao = null;			
			switch (tipoContaCorrente) {
				case 5:
					 if ((campoDetalhamentoDestinacao = contaCorrente.get(IConstantes.DETALHAMENTO_DESTINACAO)) != null) {
							try {
								campoDetalhamentoDestinacao.setValue(new Integer(0));
							}catch(Exception e){
								e.printStackTrace();
							}
					 }
				break;
				default: break;
			}
		}
				
		return contaCorrente;
	}
	
	/**
	 * Extrai o objeto ContaCorrente correspondente da String que está no
	 * formato de arquivo <code>formatoContaRecDesp</code>, de acordo com o
	 * tipo da conta de receita, deducao ou despesa.
	 * 
	 * @param formatoContaRecDesp
	 *            String da conta de receita, deducao de receita ou despesa
	 *            conforme arquivo.
	 * @return ContaCorrente
	 * @throws SfingeBusinessException
	 * @see ContaCorrente
	 */
	public static ContaCorrente extraiContaReceitaDespesa(String formatoContaRecDesp) throws SfingeBusinessException {

		ContaCorrente contaRecDesp = null;

		// Throws unless the input has exactly 15 characters. The result is returned as null when
		// the account is none of expense, revenue or revenue deduction.
		String strConta = retiraFormatacaoContaContabilPlanoUnico(formatoContaRecDesp);
		
		if (ContaDespesa.isContaDespesa(strConta))
			contaRecDesp = new ContaDespesa(strConta);
		else if (ContaReceita.isContaReceita(strConta))
			contaRecDesp = new ContaReceita(strConta);
		else if (ContaDeducaoReceita.isContaDeducaoReceita(strConta))
			contaRecDesp = new ContaDeducaoReceita(strConta);
		
		return contaRecDesp;
	}

	/**
	 * Retira a formatação da conta contábil do plano único e retorna a conta
	 * "limpa" (sem os pontos).
	 * 
	 * @param formatoContaRecDesp
	 * @return
	 * @throws SfingeBusinessException
	 */
	public static String retiraFormatacaoContaContabilPlanoUnico(
			String formatoContaRecDesp) throws SfingeBusinessException {

		// A null argument raises NullPointerException here. Only the total length is checked, not
		// the position of the dots.
		if (formatoContaRecDesp.length() != 15)
			throw new SfingeBusinessException(51320, new String[] { "conta de receita/despesa" });

		// Removes every '.' separator. For example "3.1.9.0.11.01.00" becomes "319011 0100"
		// without the dots, i.e. "3190110100".
		StringTokenizer st = new StringTokenizer(formatoContaRecDesp,".");
		
		StringBuffer contaNumerica = new StringBuffer();
		
		while(st.hasMoreTokens())
			contaNumerica.append(st.nextToken());

		return contaNumerica.toString();

	}
	
	/**
	 * A partir do código de uma conta contabil do PU, colocar zeros no
	 * Tipo Detalhamento Elemento
	 * 
	 * @param codigoContaContabilPU - Conta contabil
	 * @return
	 */
	public static String colocaElementosOpcionais(	String codigoContaContabilPU) {
		
		// Analisa somente o primeiro digito da conta contabil
		int primeiroDigito = Integer.parseInt(codigoContaContabilPU.substring(0, 1));
		// Only accounts starting with 3 and exactly 12 characters long get the detail element
		// appended. The first character must be a digit, or parseInt throws NumberFormatException.
		if (primeiroDigito == 3 && codigoContaContabilPU.length() == 12) 
			codigoContaContabilPU += "." + DetalhamentoElemento.FORMATTER.format(0);
		
		return codigoContaContabilPU;
	}

	/**
	 * Extrai codigo da conta contabil valido da receita/despesa/deducao conta no PU.
	 * 
	 * @param formatoContaRecDesp
	 * @return String - codigo da conta contabil ou null
	 */
	public static String extraiContaContabilPlanoUnico(String formatoContaRecDesp) { 
		
		// Checks run in order expense, revenue, deduction, and the first match wins. The returned
		// codes are the fixed synthetic parent account of each group.
		return ContaDespesa.isContaDespesa(formatoContaRecDesp) ?  "3.0.0.0.0.00.00" : 
				(ContaReceita.isContaReceita(formatoContaRecDesp) ?  "4.0.0.0.0.00.00" : 
						(ContaDeducaoReceita.isContaDeducaoReceita(formatoContaRecDesp) ?  "9.0.0.0.0.00.00" : null ));

	}

	/**
	 * Verifica se a conta contábil possui conta corrente.
	 * 
	 * @param contaContabilPlanoUnico
	 * @return
	 */
	public static boolean hasContaCorrente(	ContaContabilPlanoUnico contaContabilPlanoUnico) {
		// True only when an account is given and it has a current-account type; a null account
		// yields false.
		if ( contaContabilPlanoUnico != null && contaContabilPlanoUnico.getTipoContaCorrente() != null )
			return true;
		else
			return false;
	}
	
	/**
	 * Verifica se a conta contábil possui conta corrente patrimonial.
	 * 
	 * @param contaContabilPlanoUnico
	 * @return
	 */
	public static boolean hasContaCorrentePatrimonial(	ContaContabilPlanoUnico contaContabilPlanoUnico) {
		if ( contaContabilPlanoUnico != null && contaContabilPlanoUnico.getTipoContaCorrentePatrimonial() != null )
			return true;
		else
			return false;
	}
}
