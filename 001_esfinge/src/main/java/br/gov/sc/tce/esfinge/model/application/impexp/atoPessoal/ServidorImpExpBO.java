/*
 * Maps Servidor records to and from the fixed-width lines of the SERVIDOR.TXT intermediate file,
 * for the session and unit given to the constructor. iniciar must run first, because it creates
 * the ServidorBO that every listing, validation and insert call delegates to. It also registers
 * the eleven field layouts in the same order that gerarLinha writes them. On import, gerarBean
 * turns each parsed map into a Servidor, checks the birth date and the sex code, and incluir
 * inserts it. On export, getListaRegistro supplies the rows that gerarLinha renders, and
 * duplicate-key failures are tolerated when isUGEstadualModular() is true.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ServidorImpExpBO extends ImpExpConfigBO implements IRemConfigBO{
	
	/**
	 * Built by getSexoCacheBO on first use, then reused for every later gerarBean call on this
	 * instance.
	 */
	private TabelaBasicaCacheBO sexoCacheBO = null;
	
	public static final String SERVIDOR = "SERVIDOR.TXT";
	
	/**
	 * Each key is used both by the layouts registered in iniciar and by the map lookups in
	 * gerarBean; sharing one constant keeps the two in step.
	 */
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_NOME_SERVIDOR = "nomeServidor";
	private static final String CAMPO_DATA_NASCIMENTO = "dataNascimento";
	private static final String CAMPO_NOME_MAE = "nomeMae";
	private static final String CAMPO_NOME_PAI = "nomePai";
	private static final String CAMPO_NUMERO_CPF = "numeroCpf";
	private static final String CAMPO_NUMERO_REGISTRO_GERAL = "numeroRegistroGeral";
	private static final String CAMPO_NUMERO_TITULO_ELEITORAL = "numeroTituloEleitoral";
	private static final String CAMPO_NUMERO_CERTIFICADO_RESERVISTA = "numeroCertificadoReservista";
	private static final String CAMPO_NUMERO_PIS_PASEP = "numeroPisPasep";
	private static final String CAMPO_CODIGO_SEXO = "codigoSexo";
	
	private ServidorBO servidorBO;
	
	
	public ServidorImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Lists the records for the period returned by getCompetenciaLiberada(). Throws
	 * NullPointerException if iniciar has not yet created servidorBO.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return servidorBO.getServidor(super.getCompetenciaLiberada());
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		servidorBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraIndividual()
	 */
	public boolean verificarRegraIndividual() {
		return this.servidorBO.verificarRegraIndividual();
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.util.List)
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		this.servidorBO.verificarRegraNegocioRem(lstErro);
	}
	
	
	/**
	 * Same listing, but for a period the caller supplies instead of the released one.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.servidorBO.getServidor(competencia);
	}
	
	/**
	 * Fields are appended in the order of the layouts registered in iniciar, so a new field must
	 * go at the same position in both. criarLinha comes before the first addCampo and getLinha
	 * after the last. The sex code is read through getIdentificadorSexo(), which must be non-null.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		Servidor servidor = (Servidor) bean;
		super.criarLinha();		
		super.addCampo(servidor.getNumeroMatricula());
		super.addCampo(servidor.getNomeServidor());
		super.addCampo(servidor.getDataNascimento());
		super.addCampo(servidor.getNomeMae());
		super.addCampo(servidor.getNomePai());
		super.addCampo(servidor.getNumeroCpf());
		super.addCampo(servidor.getNumeroRegistroGeral());
		super.addCampo(servidor.getNumeroTituloEleitoral());
		super.addCampo(servidor.getNumeroCertificadoReservista());
		super.addCampo(servidor.getNumeroPisPasep());
		super.addCampo(servidor.getIdentificadorSexo().getCodigoSexo());
		return super.getLinha();
	}
	
	public void iniciar() throws ImpExpException {	
		
		// Created here rather than in the constructor, so every delegating method depends on
		// iniciar having run first.
		servidorBO = new ServidorBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		// The arguments are the field name, type, width and two flags. The registration number is
		// the only field here with the final flag set. Widths run from 2 for the sex code to 100
		// for each name.
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA,ImpExpConfig.TIPO_CARACTER,16,true,true));
		super.add(new ImpExpConfig(CAMPO_NOME_SERVIDOR,ImpExpConfig.TIPO_CARACTER,100,true,false));
		super.add(new ImpExpConfig(CAMPO_DATA_NASCIMENTO,ImpExpConfig.TIPO_VALOR_DATA,8,true,false));
		super.add(new ImpExpConfig(CAMPO_NOME_MAE,ImpExpConfig.TIPO_CARACTER,100,true,false));
		super.add(new ImpExpConfig(CAMPO_NOME_PAI,ImpExpConfig.TIPO_CARACTER,100,false,false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CPF,ImpExpConfig.TIPO_VALOR_INTEIRO,11,true,false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_REGISTRO_GERAL,ImpExpConfig.TIPO_CARACTER,16,false,false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_TITULO_ELEITORAL,ImpExpConfig.TIPO_CARACTER,16,false,false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CERTIFICADO_RESERVISTA,ImpExpConfig.TIPO_CARACTER,16,false,false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_PIS_PASEP,ImpExpConfig.TIPO_VALOR_INTEIRO,11,false,false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_SEXO,ImpExpConfig.TIPO_VALOR_INTEIRO,2,true,false));
		
	}
	
	/**
	 * Nothing to release at the end of a run.
	 */
	public void finalizar() throws ImpExpException {
	}
	
	public String getNomeArquivoIntermediario() {
		return SERVIDOR;
	}
	
	/**
	 * Builds an unsaved Servidor from one parsed line. The date and sex checks report into
	 * lstErro, and the bean is then filled and returned.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		Servidor servidor = new Servidor();
		
		String numeroMatricula = super.getValorString(map,CAMPO_NUMERO_MATRICULA);
		String nomeServidor = super.getValorString(map,CAMPO_NOME_SERVIDOR);
		Date dataNascimento = super.getValorDate(map,CAMPO_DATA_NASCIMENTO);
		String nomeMae = super.getValorString(map,CAMPO_NOME_MAE);
		String nomePai = super.getValorString(map,CAMPO_NOME_PAI);
		long numeroCpf = super.getValorLong(map,CAMPO_NUMERO_CPF);
		String numeroRegistro = super.getValorString(map,CAMPO_NUMERO_REGISTRO_GERAL);
		String numeroTituloEleitoral = super.getValorString(map,CAMPO_NUMERO_TITULO_ELEITORAL);
		String numeroCertificadoReservista = super.getValorString(map,CAMPO_NUMERO_CERTIFICADO_RESERVISTA);
		long numeroPisPasep = super.getValorLong(map,CAMPO_NUMERO_PIS_PASEP);
		int codigoSexo = super.getValorInt(map,CAMPO_CODIGO_SEXO);
		// Read as a long and narrowed to int when it is set on the bean.
		long competencia = super.getCompetenciaLiberada();
		
		super.verificarData(dataNascimento,"Nascimento",lstErro);
		
		// Looks up the sex by its numeric code in the lazily built cache. The result goes to
		// verificarBean with code 1656 and is stored on the bean as it is.
		Sexo sexoBean = (Sexo) getSexoCacheBO().get(codigoSexo);
		super.verificarBean(sexoBean,1656,lstErro);
		
		servidor.setNumeroMatricula(numeroMatricula);
		servidor.setNomeServidor(nomeServidor);
		servidor.setDataNascimento(dataNascimento);
		servidor.setNomeMae(nomeMae);
		servidor.setNomePai(nomePai);
		servidor.setNumeroCpf(numeroCpf);
		servidor.setNumeroRegistroGeral(numeroRegistro);
		servidor.setNumeroTituloEleitoral(numeroTituloEleitoral);
		servidor.setNumeroCertificadoReservista(numeroCertificadoReservista);
		servidor.setNumeroPisPasep(numeroPisPasep);
		servidor.setIdentificadorSexo(sexoBean);
		servidor.setCompetencia((int) competencia);
		servidor.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			
		return servidor;
	}
	
	/**
	 * A duplicate key is rethrown unless isUGEstadualModular() is true; in that case the check
	 * passes silently.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		try {
			servidorBO.verificarChaveUnica(bean);	
		} catch (SfingeUniqueKeyException ex) {
			if(!isUGEstadualModular())
				throw ex;
		} 
	}
	
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		// Fallback period used when getCompetenciaLiberada() fails. Each failure is only printed,
		// so the import rule check still runs with this literal value.
		long competencia = 200501l;
		try{
			competencia = super.getCompetenciaLiberada();
		}catch (SfingeApplicationException e){
			e.printStackTrace();
		}
		catch (SfingeBusinessException e){
			e.printStackTrace();
		}
		catch (SfingeHibernateException e){
			e.printStackTrace();
		}
		servidorBO.verificarRegraImportacao(bean,lstErro,competencia);
	}
	
	/**
	 * When the unique-key check reports a duplicate and isUGEstadualModular() is true, the record
	 * is skipped without inserting.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			servidorBO.verificarChaveUnica(bean);
		} catch (SfingeUniqueKeyException e) {
			if (isUGEstadualModular()) {
				return;				
			}
		} 
			
		servidorBO.insereImportacao(bean);
	}
	
	/**
	 * Creates the cache once per instance, from the session, the Sexo class and the period
	 * released at that first call. Later calls return the same cache even if the released period
	 * has changed.
	 */
	public TabelaBasicaCacheBO getSexoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (sexoCacheBO == null) {
			String sessionID					= super.getSessionID();
			Class tipoClasse = sexoClass;
			// The Class object is loaded by name once and kept in the static sexoClass, so all
			// instances share it. A missing class surfaces as NoClassDefFoundError.
			if (tipoClasse == null)
				try {
					tipoClasse = sexoClass = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.Sexo");
				}	catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			
			long competencia 					= super.getCompetenciaLiberada();

			sexoCacheBO = new TabelaBasicaCacheBO(sessionID, tipoClasse, competencia) ;	
		}
		return sexoCacheBO;
		
	}
	
	static Class sexoClass = null;
}
