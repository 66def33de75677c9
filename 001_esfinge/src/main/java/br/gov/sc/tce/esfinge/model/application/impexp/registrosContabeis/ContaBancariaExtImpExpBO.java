/*
 * Maps bank accounts between the fixed-layout text file CONTABANCARIA.TXT and ContaBancariaExt
 * beans. iniciar registers five field layouts, and gerarLinha writes bank, agency, account, name
 * and account type id in that same order on export. On import, gerarBean builds a bean from a
 * parsed field map and collects validation errors in lstErro. Persistence and unique-key checks go
 * to ContaBancariaExtBO, and the account type check goes to TipoContaBancariaBO. Both are created
 * on first use by private getters, so calls through them need no earlier setup.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.ContaBancariaExtBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoContaBancaria.TipoContaBancariaBO;

import java.util.List;
import java.util.Map;

public class ContaBancariaExtImpExpBO extends ImpExpConfigBO implements IRemConfigBO 
{	
	public final static String CONTA_BANCARIA_EXT      = "CONTABANCARIA.TXT";	
	private final static String CAMPO_CODIGO_BANCO     = "codigoBanco";	
	private final static String CAMPO_AGENCIA          = "codigoAgenciaBancaria";
	private final static String CAMPO_CONTA_BANCARIA   = "codigoContaBancaria";
	private final static String CAMPO_NOME_CONTA       = "nomeConta";
	/**
	 * The account type id is read from and written to the map under the key held here.
	 */
	private final static String CAMPO_TIPO_CONTA_BANCARIA = "identificadorUnidadeGestora";
	
	/**
	 * These stay null until their getters below create them, so code should reach them through the
	 * getters.
	 */
	ContaBancariaExtBO 			contaBancariaExtBO 			= null;
	TipoContaBancariaBO         tipoContaBancariaBO         = null;
	
	public ContaBancariaExtImpExpBO(String sessionID, int identificadorUnidadeGestora) 
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		return this.getContaBancariaExtBO().getListContaBancariaExt(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
		
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
		
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		return this.getContaBancariaExtBO().getListContaBancariaExt(competencia);
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		ContaBancariaExt contaBancariaExt = (ContaBancariaExt) bean;
		
		super.criarLinha();
		
		super.addCampo(contaBancariaExt.getCodigoBanco());
		super.addCampo(contaBancariaExt.getCodigoAgenciaBancaria());
		super.addCampo(contaBancariaExt.getCodigoContaBancaria());
		super.addCampo(contaBancariaExt.getNomeConta());
		super.addCampo(contaBancariaExt.getTipoContaBancaria().getIdentificador());
		
		return super.getLinha();
	}

	public void iniciar() throws ImpExpException 
	{
		super.add(new ImpExpConfig(CAMPO_CODIGO_BANCO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
		super.add(new ImpExpConfig(CAMPO_AGENCIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));
		super.add(new ImpExpConfig(CAMPO_CONTA_BANCARIA, ImpExpConfig.TIPO_CARACTER, 15, true, true));
		super.add(new ImpExpConfig(CAMPO_NOME_CONTA, ImpExpConfig.TIPO_CARACTER, 255, true, false));
		// The account type is a 2-digit integer and the last field of the line.
		super.add(new ImpExpConfig(CAMPO_TIPO_CONTA_BANCARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
	}

	public void finalizar() throws ImpExpException 
	{
		
	}

	public String getNomeArquivoIntermediario()
	{
		return ContaBancariaExtImpExpBO.CONTA_BANCARIA_EXT;
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException 
	{
		ContaBancariaExt contaBancariaExt = new ContaBancariaExt();
		
		// Banco and agência are first checked as integer strings, adding 51347 or 51348 to
		// lstErro. Processing continues either way, and the bean is still filled and returned.
		if(!Util.validateStrInteger(super.getValorString(map, CAMPO_CODIGO_BANCO)))
		{
			lstErro.add(new SfingeBusinessException(51347L));
		}
		
		if(!Util.validateStrInteger(super.getValorString(map, CAMPO_AGENCIA)))
		{
			lstErro.add(new SfingeBusinessException(51348L));
		}
		
		contaBancariaExt.setCodigoBanco(super.getValorInt(map, CAMPO_CODIGO_BANCO));
		contaBancariaExt.setCodigoAgenciaBancaria(super.getValorInt(map, CAMPO_AGENCIA));
		contaBancariaExt.setCodigoContaBancaria(super.getValorString(map, CAMPO_CONTA_BANCARIA));
		contaBancariaExt.setNomeConta(super.getValorString(map, CAMPO_NOME_CONTA));
		
		// The type carries only the id from the file. The lookup below checks that a
		// TipoContaBancaria with that id exists (code 51346), but the bean keeps this id-only
		// object, not the loaded one.
		TipoContaBancaria tpConta = new TipoContaBancaria();
		
		tpConta.setIdentificador(super.getValorInt(map, CAMPO_TIPO_CONTA_BANCARIA));
		
		contaBancariaExt.setTipoContaBancaria(tpConta);
		
		// The released competência is narrowed to int, and the unit is taken from this instance
		// rather than from the file.
		long competencia = super.getCompetenciaLiberada();
		
		contaBancariaExt.setCompetencia((int)competencia);
		contaBancariaExt.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());		
		
		super.verificarBean(this.getTipoContaBancariaBO().get(TipoContaBancaria.class, contaBancariaExt.getTipoContaBancaria().getIdentificador()), 51346L, lstErro);
		
		return contaBancariaExt;
	}
	
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException 
	{
		this.getContaBancariaExtBO().verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException 
	{
		
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException 
	{
		this.getContaBancariaExtBO().incluirContaBancariaExt((ContaBancariaExt)bean);
	}
	
	/**
	 * Created on the first call with this instance's session and unit, then reused for later
	 * calls.
	 */
	private ContaBancariaExtBO getContaBancariaExtBO()
	{
		if(contaBancariaExtBO == null)
		{
			contaBancariaExtBO = new ContaBancariaExtBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return contaBancariaExtBO;
	}
	
	/**
	 * Same lazy creation as above, used only by the account type check in gerarBean.
	 */
	private TipoContaBancariaBO getTipoContaBancariaBO()
	{
		if(tipoContaBancariaBO == null)
		{
			tipoContaBancariaBO = new TipoContaBancariaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return tipoContaBancariaBO;
	}
}
