/*
 * Maps TempoServico records to and from the fixed-width lines of TEMPOSERVICO.TXT, each holding an
 * act number, a registration number, an origin code and a day count. iniciar must run first,
 * because it creates the TempoServicoBO that listing, validation and insertion delegate to, and it
 * registers the layouts in gerarLinha's order. On import, gerarBean resolves the origin through a
 * lazily built cache and the act and servidor through fresh business objects, recording lookup
 * failures in lstErro. The remaining import steps pass the bean straight to TempoServicoBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.OrigemTempoServico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico.TempoServicoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.List;
import java.util.Map;

/**
 * Classe de regra de negócio do arquivo de Tempo de Servico
 * 
 */

public class TempoServicoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	
	/**
	 * Name returned by getNomeArquivoIntermediario.
	 */
	public static final String TEMPOSERVICO = "TEMPOSERVICO.TXT";		
	
	/**
	 * Field keys shared by the layouts in iniciar and the map lookups in gerarBean.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";	
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";	
	private static final String CAMPO_CODIGO_ORIGEM_TEMPO_SERVICO = "codigoOrigemTempoServico";
	private static final String CAMPO_QUANTIDADADE_DIAS = "quantidadeDias";
	
	private TempoServicoBO tempoServicoBO;
	
	public TempoServicoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	public void iniciar() throws ImpExpException {
		
		tempoServicoBO = new TempoServicoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		// The first three fields have the final flag set; only the five-digit day count leaves it
		// clear.
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO,ImpExpConfig.TIPO_CARACTER,16,true,true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA,ImpExpConfig.TIPO_CARACTER,16,true,true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_ORIGEM_TEMPO_SERVICO,ImpExpConfig.TIPO_VALOR_INTEIRO,2,true,true));
		super.add(new ImpExpConfig(CAMPO_QUANTIDADADE_DIAS,ImpExpConfig.TIPO_VALOR_INTEIRO,5,true,false));

	}
	
	/**
	 * Lists the service-time records of the released period. Requires iniciar to have created
	 * tempoServicoBO.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return tempoServicoBO.getLstTempoServicoCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		tempoServicoBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraIndividual()
	 */
	public boolean verificarRegraIndividual() {
		return this.tempoServicoBO.verificarRegraIndividual();
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.util.List)
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		this.tempoServicoBO.verificarRegraNegocioRem(lstErro);
	}
	

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.tempoServicoBO.getLstTempoServicoCompetencia(competencia);
	}
	
	/**
	 * Reads the act number and the registration number through the act and its servidor, so the
	 * bean needs a non-null act with a non-null servidor, and a non-null origin. Fields follow the
	 * layout order from iniciar.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		TempoServico tempoServico = (TempoServico) bean;
		super.criarLinha();
		
		super.addCampo(tempoServico.getAtoPessoal().getNumeroAto());
		super.addCampo(tempoServico.getAtoPessoal().getServidor().getNumeroMatricula());
		super.addCampo(tempoServico.getOrigemTempoServico().getCodigoOrigemTempoServico());
		super.addCampo(tempoServico.getQuantidadeDias());

		return super.getLinha();
	}
	public void finalizar() throws ImpExpException {
	}

	public String getNomeArquivoIntermediario() {
		return TempoServicoImpExpBO.TEMPOSERVICO;
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		// Both business objects are created anew on every call.
		AtoPessoalBO atoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
				
		TempoServico tempoServico = new TempoServico();

		String numeroAto 							= super.getValorString(map, CAMPO_NUMERO_ATO);
		String numeroMatricula						= super.getValorString(map,CAMPO_NUMERO_MATRICULA);
		// Read as a long, but narrowed to int for the cache lookup below.
		long codigoOrigemTempoServico 				= super.getValorLong(map,CAMPO_CODIGO_ORIGEM_TEMPO_SERVICO);
		int quantidadeDias 							= super.getValorInt(map,CAMPO_QUANTIDADADE_DIAS);
		long competencia = super.getCompetenciaLiberada();
						
		OrigemTempoServico origemTempoServicoBean = (OrigemTempoServico) getOrigemTempoServicoCachedBO().get((int)(codigoOrigemTempoServico));
		AtoPessoal atoPessoalBean = null;
		Servidor servidorBean = null;
		
		// The act is searched with type codes 6, 10, 14 and 13 in that order, stopping at the
		// first hit. For example, if 6 finds nothing and 10 finds an act, 14 and 13 are never
		// tried. The servidor is looked up by the registration number alone.
		atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto,numeroMatricula, 6);
		servidorBean = servidorBO.getChaveUnica(numeroMatricula);		
		
				
		if (atoPessoalBean == null ) {
			atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto,numeroMatricula, 10);
			if (atoPessoalBean == null ) {
				atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto,numeroMatricula, 14);
				if (atoPessoalBean == null) {
					atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto,numeroMatricula, 13);
				}
			}
		}
		
		
		// The registration numbers are compared by their text.
		// Error 51234 names the act "pensão" when the act type code is 13 and "aposentadoria"
		// otherwise.
		if ((atoPessoalBean != null && servidorBean != null) && (atoPessoalBean.getServidor() != null && (atoPessoalBean.getServidor().getNumeroMatricula() == null ? servidorBean.getNumeroMatricula() != null : !atoPessoalBean.getServidor().getNumeroMatricula().equals(servidorBean.getNumeroMatricula())))) {
			// Reached only when both lookups succeed and the act's own servidor has a different
			// registration number from the servidor found. A null on one side only counts as
			// different, so an act servidor with a null number against a servidor numbered "123"
			// adds the error.
			String[] parametro = new String[2];
			if (atoPessoalBean.getTipoAtoPessoal() != null && atoPessoalBean.getTipoAtoPessoal().getCodigo() == 13) {
				parametro[0] = "pensão";
			} else {
				parametro[0] = "aposentadoria";
			}
			parametro[1] = numeroAto;
			// The parameters are the act kind and the act number read from the line.
			lstErro.add(new SfingeBusinessException((long)51234,parametro));
		}
		
		// Each lookup result goes to verificarBean with its own code: 1043 for the origin, 1042
		// for the act, and 3020 for the servidor, with the registration number as parameter.
		super.verificarBean(origemTempoServicoBean,1043,lstErro);	
		super.verificarBean(atoPessoalBean,1042,lstErro);	
		super.verificarBean(servidorBean,3020,lstErro, new String[]{numeroMatricula});	
												
		// The servidor found above is used only for these checks. The bean keeps the act, which
		// links to its own servidor.
		tempoServico.setQuantidadeDias(quantidadeDias);
		tempoServico.setOrigemTempoServico(origemTempoServicoBean);
		tempoServico.setAtoPessoal(atoPessoalBean);			
		// Unlike the Servidor import, the period is passed on as a long here.
		tempoServico.setCompetencia(competencia);		

		return tempoServico;		
	}
	
	/**
	 * Duplicate keys go straight to the caller, with no exception for isUGEstadualModular().
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		tempoServicoBO.verificarChaveUnica(bean);	
	}
	
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		tempoServicoBO.verificarRegraImportacao(bean, lstErro);
	}
	
	/**
	 * Inserts without repeating the unique-key check that ServidorImpExpBO.incluir makes.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		tempoServicoBO.insereImportacao(bean);
	}

	/**
	 * Built once per instance by getOrigemTempoServicoCachedBO.
	 */
	private TabelaBasicaCacheBO origemTempoServicoBO = null;
	/**
	 * Class object shared by all instances, loaded by name the first time it is needed.
	 */
	static private Class origemTempoServicoClass = null;


	/**
	 * Creates the origin cache on the first call, from the session, the OrigemTempoServico class
	 * and the period released at that moment, and returns the same cache afterwards. A missing
	 * class surfaces as NoClassDefFoundError.
	 */
	private TabelaBasicaCacheBO getOrigemTempoServicoCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (origemTempoServicoBO == null) {
			String sessionID					= super.getSessionID();
			Class tipoClasse = origemTempoServicoClass;
			if (tipoClasse == null)
				try {
					tipoClasse = origemTempoServicoClass = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.OrigemTempoServico");
				}	catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			long competencia 					= super.getCompetenciaLiberada();

			origemTempoServicoBO = new TabelaBasicaCacheBO(sessionID, tipoClasse, competencia) ;		}
		
		return origemTempoServicoBO;
	}

}
