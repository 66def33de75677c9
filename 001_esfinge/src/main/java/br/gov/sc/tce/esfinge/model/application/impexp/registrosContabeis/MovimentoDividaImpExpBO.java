/*
 * Maps debt movement records (MovimentoDivida) between database beans and the fixed-layout
 * MOVIMENTODIVIDA.TXT file, using the generic field handling of ImpExpConfigBO. iniciar must run
 * first: it creates the MovimentoDividaBO and registers four field configs. For export,
 * getListaRegistro is paired with gerarLinha. For import, gerarBean is followed by
 * verificarChaveUnica, verificarRegraNegocioImp and incluir. Queries, rule checks and persistence
 * go to movimentoDividaBO, while parsing problems are appended to the caller's lstErro list
 * instead of being thrown.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida.DividaBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoDivida.MovimentoDividaBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoDivida.TipoMovimentoDividaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class MovimentoDividaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Nome do arquivo Movimento de Divida
	 */
	public static final String MOVIMENTODIVIDA = "MOVIMENTODIVIDA.TXT";
	
	/**
	 * Field keys shared by the configs registered in iniciar and the map lookups in gerarBean, so
	 * a rename has to be applied in both places.
	 */
	private static final String CAMPO_NUMERO_CONTRATO = "numeroContrato";	
	private static final String CAMPO_DATA_MOVIMENTO = "dataMovimento";
	private static final String CAMPO_TIPO_MOVIMENTO = "tipoMovimento";
	private static final String CAMPO_VALOR_MOVIMENTACAO = "valorMovimentacao";
	
	/**
	 * Null until iniciar runs; every delegating method dereferences it, so calling any of them
	 * earlier throws NullPointerException.
	 */
	private MovimentoDividaBO movimentoDividaBO;
	
	/**
	 * Construtor padrão da classe
	 */
	public MovimentoDividaImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}
	
	/**
	 * Efetua a busca dos registros da tabela MovimentoDivida na competência liberada.
	 * 
	 * @return List
	 * @throws NumberFormatException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Queries the competência returned by getCompetenciaLiberada, so the exported set follows
		// whatever competência the base class currently holds.
		return movimentoDividaBO.getMovimentoDividaCompetencia(super.getCompetenciaLiberada());
	}
	
	/**
	 * Remessa-side validation goes straight to movimentoDividaBO, which appends its findings to
	 * lstErro.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		movimentoDividaBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	public boolean verificarRegraIndividual() {
		return movimentoDividaBO.verificarRegraIndividual();
	}
	
	/**
	 * Implementação do método que verifica as regras que necessitam de consulta no DataBase.
	 */		
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		movimentoDividaBO.verificarRegraNegocioRem(lstErro);
	}
	
	/**
	 * Efetua a busca através do id da competência.
	 * 
	 * @return List
	 * @throws SfingeBusinessException 
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException,SfingeHibernateException, SfingeBusinessException {
		// Same query as getListaRegistro(), but for an explicitly given competência id.
		return movimentoDividaBO.getMovimentoDividaCompetencia(competencia);
	}

	/**
	 * Gera uma linha a partir do bean recebido.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// The cast throws ClassCastException for any other bean type; getDivida and
		// getTipomovimentodivida must return non-null, or the chained getters throw
		// NullPointerException.
		MovimentoDivida movimentodivida = (MovimentoDivida)bean;
		
		// criarLinha starts a fresh line, and the four addCampo calls follow the order of the
		// configs in iniciar: contract number, movement date, movement type code, amount.
		super.criarLinha();
		super.addCampo(movimentodivida.getDivida().getNumerocontratodivida());
		super.addCampo(movimentodivida.getDataMovimento());
		super.addCampo(movimentodivida.getTipomovimentodivida().getCodigotipomovimentodivida());
		super.addCampo(movimentodivida.getValorMovimentacao());
		
		return super.getLinha();
	}
	
	/**
	 * Configura o campo e suas informações para auxiliar na formatação do banco de dados
	 * em arquivo texto.
	 */
	public void iniciar() throws ImpExpException {
		movimentoDividaBO = new MovimentoDividaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		// Declared widths add up to 16 + 8 + 2 + 16 = 42; only the amount config passes false as
		// its last argument.
		super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO, 	ImpExpConfig.TIPO_CARACTER, 		16, true,true));
		super.add(new ImpExpConfig(CAMPO_DATA_MOVIMENTO, 	ImpExpConfig.TIPO_VALOR_DATA, 		 8, true,true));
		super.add(new ImpExpConfig(CAMPO_TIPO_MOVIMENTO, 	ImpExpConfig.TIPO_VALOR_INTEIRO, 	 2, true,true));
		super.add(new ImpExpConfig(CAMPO_VALOR_MOVIMENTACAO,ImpExpConfig.TIPO_VALOR_FINACEIRO,	16, true,false));

		
	}

	/**
	 * iniciar opens nothing beyond the BO, so there is nothing to release here.
	 */
	public void finalizar() throws ImpExpException {
		
	}

	public String getNomeArquivoIntermediario() {
		return MOVIMENTODIVIDA;
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Lookup BOs are built anew on every call, that is once per imported line.
		DividaBO dividaBO = new DividaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		TipoMovimentoDividaBO tipoMovimentoDividaBO = new TipoMovimentoDividaBO(super.getSessionID());
		
		MovimentoDivida movimentodivida = new MovimentoDivida();
		String 	 numeroContrato 	 =  super.getValorString(map, CAMPO_NUMERO_CONTRATO);  
		int      tipoMovimento	 	 =  super.getValorInt   (map, CAMPO_TIPO_MOVIMENTO);
		Date     dataMovimento	 	 =  super.getValorDate  (map, CAMPO_DATA_MOVIMENTO);
		double   valorMovimentacao	 =  super.getValorDouble(map, CAMPO_VALOR_MOVIMENTACAO);
		
		// Imported rows are stamped with the competência liberada rather than a value from the
		// file; the long is narrowed to int when set below.
		long competencia = super.getCompetenciaLiberada();
		
		// A bad movement date is reported into lstErro under this label instead of stopping the
		// import.
		super.verificarData(dataMovimento, "Movimento de Dívida", lstErro);
		
		Divida dividaBean 				    = null;
		Tipomovimentodivida tipomovimentodividaBean = null;
		
		// Any exception from either lookup leaves that bean null; verificarBean then gets null and
		// records the given code in lstErro.
		try{
			dividaBean = dividaBO.getChaveUnica(numeroContrato);		
		} catch (Exception e){}
		
		try {
			tipomovimentodividaBean = tipoMovimentoDividaBO.getChaveUnica(tipoMovimento);
		} catch (Exception e) {}
		
		super.verificarBean(dividaBean, 				1648L, lstErro); 
		super.verificarBean(tipomovimentodividaBean, 	1647L, lstErro);
		
		// The bean is assembled even after failed lookups, so it can carry a null divida or
		// movement type; the failures are recorded only in lstErro.
		movimentodivida.setDivida(dividaBean);
		movimentodivida.setDataMovimento(dataMovimento);
		movimentodivida.setTipomovimentodivida(tipomovimentodividaBean);
		movimentodivida.setValorMovimentacao(valorMovimentacao);
		movimentodivida.setCompetencia((int)competencia);
				
		return movimentodivida;
	}
	
	/**
	 * Verifica a chave única do bean.
	 */	
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// Import-side key checks, rule checks and the final insert are all delegated to
		// movimentoDividaBO.
		movimentoDividaBO.verificarChaveUnica(bean);
	}
	
	/**
	 * Implementação do método que verifica as regras que necessitam de consulta no DataBase.
	 */		
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException{
		movimentoDividaBO.verificarRegraImportacao(bean, lstErro);
	}
	
	/**
	 * Inclui o bean passado como parâmetro.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		movimentoDividaBO.insereImportacao(bean);
	}
}
