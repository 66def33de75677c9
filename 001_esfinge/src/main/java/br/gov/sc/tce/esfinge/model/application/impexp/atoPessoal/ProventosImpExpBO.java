/*
 * Converts Proventos records to and from lines of the intermediate file PROVENTOS.TXT. iniciar
 * must run before the other methods: it creates the ProventosBO and the two lookup maps, and it
 * registers nine field layouts in the same order that gerarLinha writes the values. For export,
 * getListaRegistro loads the records of a competência and gerarLinha turns each one into a line.
 * For import, gerarBean reads a parsed field map, resolves the payment type, the servant and the
 * personnel act, and returns a filled Proventos. Rule checks, unique-key checks and inserts are
 * passed on to ProventosBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProventosDesconto;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe que representa a importacao e exportacao BO do objeto Proventos
 * 
 */
public class ProventosImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	/**
	 * Returned by getNomeArquivoIntermediario as the name of the intermediate file.
	 */
	public static final String PROVENTOS = "PROVENTOS.TXT";
	
	/**
	 * These keys name the layouts in iniciar and are also used to read values from the map in
	 * gerarBean, so the two uses must stay identical.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_ANOMESREFERENCIA = "anoMesReferencia";
	private static final String CAMPO_CODIGO_TIPO_PROVENTO = "codigoTipoProvento";
	private static final String CAMPO_NUMERO_SEQUENCIAL_PROVENTO = "numeroSequencialProvento";
	private static final String CAMPO_CODIGO_PROVENTO = "codigoProvento";
	private static final String CAMPO_NOME_PROVENTO = "nomeProvento";
	private static final String CAMPO_DESCRICAO_PROVENTO = "descricaoProvento";
	private static final String CAMPO_VALOR_PROVENTO = "valorProvento";
	
	/**
	 * Assigned only in iniciar, so every delegating method throws NullPointerException if iniciar
	 * has not run first.
	 */
	private ProventosBO proventosBO;
	/**
	 * Starts null and is built on first use by getTipoProventosDescontoCacheBO.
	 */
	private TabelaBasicaCacheBO tipoProventosDescontoBO;
	
	/**
	 * Maps numeroMatricula to Servidor for the life of this instance. Only successful lookups are
	 * stored, so a matrícula that is not found is queried again on each line.
	 */
	private Map servidores;
	/**
	 * Keyed by the list [numeroAto, numeroMatricula]. Lists compare by their elements, so a new
	 * key list built for a later line with the same two values finds the earlier entry.
	 */
	private Map atosPessoal;

	
	
	/**
	 * Construtor padrao 
	 * 
	 * @param pSessionID ID da sessao para ser repassado para outros componentes
	 * @param identificadorUnidadeGestora codigo da Unidade Gestora Atual
	 */
	public ProventosImpExpBO(String pSessionID, int identificadorUnidadeGestora) {
		super(pSessionID, identificadorUnidadeGestora);		
	}
	
		
	public void iniciar() throws ImpExpException {
		// Built here rather than lazily, so iniciar also prepares export and the delegated checks.
		this.proventosBO = new ProventosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		// Raw-typed maps are recreated here, so calling iniciar again empties both caches.
		this.servidores = new HashMap();
		this.atosPessoal = new HashMap();
		
		// The order of these add calls fixes the column order of the layout. Their widths add up
		// to 16+16+6+2+3+4+100+255+16 = 418 characters.
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_ANOMESREFERENCIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PROVENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_PROVENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 3, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_PROVENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, false, false));
		super.add(new ImpExpConfig(CAMPO_NOME_PROVENTO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_PROVENTO, ImpExpConfig.TIPO_CARACTER, 255, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_PROVENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));		
	}
	
	
	/**
	 * Recupera a lista de registro de proventos da competencia liberada
	 * 
	 * @return Lista de Proventos 
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Same as getListaRegistro(int) but uses the released competência from the base class.
		return this.proventosBO.getProventosPorCompetencia(super.getCompetenciaLiberada());				
	}
	
	
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		proventosBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	
	public boolean verificarRegraIndividual() {
		return this.proventosBO.verificarRegraIndividual();
	}
	
	
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		proventosBO.verificarRegraNegocioRem(lstErro);
	}
	
	
	
	/**
	 * Retorna uma lista de proventos de uma determinada competencia
	 * 
	 * @param competencia Competencia
	 * @return Lista de proventos da competencia passada como parametro
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {		
		return this.proventosBO.getProventosPorCompetencia(competencia);
	}
		
	
	
	/**
	 * Formata todos os campos de acordo com o layout do objeto
	 *  
	 * @param bean Objeto bean de remessa que contem todos os dados recuperados do banco
	 * @return String formatada com todos os campos que serao inseridos no arquivo de remessa
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// Throws ClassCastException for any bean that is not a Proventos.
		Proventos proventos = (Proventos) bean;

		super.criarLinha();
		// Values are added in the same order as the layouts registered in iniciar; the act number
		// and matrícula come from the associated AtoPessoal and its Servidor.
		super.addCampo(proventos.getAtoPessoal().getNumeroAto());
		super.addCampo(proventos.getAtoPessoal().getServidor().getNumeroMatricula());
		super.addCampo(proventos.getAnoMesReferencia());
		super.addCampo(proventos.getTipoProventosDesconto().getCodigoTipoProventoDesconto());
		super.addCampo(proventos.getSequencialProventoDesconto());
		super.addCampo(proventos.getCodigoProventoDesconto());
		super.addCampo(proventos.getNomeProventoDesconto());
		super.addCampo(proventos.getDescricaoProventoDesconto());
		super.addCampo(proventos.getValorProventoDesconto());

		return super.getLinha();
	}
	

	/**
	 * Nothing to release: the caches stay until iniciar is called again or the instance is
	 * dropped.
	 */
	public void finalizar() throws ImpExpException {

	}
	
	
	/**
	 * Retornar o nome do arquivo intermediario que sera gerado
	 * 
	 * @return Nome completo do arquivo intermediario
	 */
	public String getNomeArquivoIntermediario() {
		return PROVENTOS;
	}

	
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Both BOs are created on every call and used only for cache misses.
		AtoPessoalBO atoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		Proventos proventos = new Proventos();
		
		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		int anoMesReferencia = super.getValorInt(map, CAMPO_ANOMESREFERENCIA);
		long codigoTipoProventosDesconto = super.getValorLong(map, CAMPO_CODIGO_TIPO_PROVENTO);
		int sequencialProventoDesconto = super.getValorInt(map, CAMPO_NUMERO_SEQUENCIAL_PROVENTO);
		int codigoProventoDesconto = 0;
		// codigoProvento is read inside a try: any exception while reading it is printed and the
		// code falls back to 0 instead of failing the line.
		try {
			codigoProventoDesconto = super.getValorInt(map, CAMPO_CODIGO_PROVENTO);
		} catch(Exception e) {
            e.printStackTrace();
			codigoProventoDesconto = 0;
		}
		String nomeProventoDesconto = super.getValorString(map, CAMPO_NOME_PROVENTO);
		String descricaoProventoDesconto = super.getValorString(map, CAMPO_DESCRICAO_PROVENTO);
		double valorProventoDesconto = super.getValorDouble(map, CAMPO_VALOR_PROVENTO);
		long competencia = super.getCompetenciaLiberada();
		
		// The long type code is narrowed to int to use it as the key for the cached basic table.
		TipoProventosDesconto tipoProventosDescontoBean = (TipoProventosDesconto) this.getTipoProventosDescontoCacheBO().get((int)codigoTipoProventosDesconto);
		
		AtoPessoal atoPessoalBean = null;
		Servidor servidorBean = null;
		
		servidorBean = (Servidor) this.servidores.get(numeroMatricula);
		
		if (servidorBean == null) {
			// Looked up through servidorBO only when the matrícula is not already in the cache.
			servidorBean = servidorBO.getChaveUnica(numeroMatricula);
			if (servidorBean != null) {
				this.servidores.put(numeroMatricula, servidorBean);
			}
		}

		// Procura o ato pessoal em cada um dos tipos de ato aceitos, na ordem
		List chaveAto = Arrays.asList(new String[] {numeroAto, numeroMatricula});
		// On a cache miss the act is queried with the type codes 6, 10, 14 and 13, in that order,
		// and the first non-null result is used. For example, if code 6 finds nothing and code 10
		// finds an act, codes 14 and 13 are never queried, and the act is cached under [numeroAto,
		// numeroMatricula].
		atoPessoalBean = (AtoPessoal) this.atosPessoal.get(chaveAto);
		if (atoPessoalBean == null) {
			atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto, numeroMatricula, 6L);
			if (atoPessoalBean == null) {
				atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto, numeroMatricula, 10L);
				if (atoPessoalBean == null) {
					atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto, numeroMatricula, 14L);
					if (atoPessoalBean == null) {
						atoPessoalBean = atoPessoalBO.getChaveUnica(numeroAto, numeroMatricula, 13L);
					}
				}
			}
			if (atoPessoalBean != null) {
				this.atosPessoal.put(chaveAto, atoPessoalBean);
			}
		}
		
		// Each resolved bean goes to verificarBean with its own error code, 1041, 1042 or 3020,
		// and lstErro; only the servant check also passes numeroMatricula as a message argument.
		super.verificarBean(tipoProventosDescontoBean, 1041L, lstErro);
		super.verificarBean(atoPessoalBean, 1042L, lstErro);
		super.verificarBean(servidorBean, 3020L, lstErro, new String[] {numeroMatricula});
		
		// The bean is filled and returned even when a lookup returned null, so the caller must
		// check lstErro before relying on it.
		proventos.setAnoMesReferencia(anoMesReferencia);
		proventos.setSequencialProventoDesconto(sequencialProventoDesconto);
		proventos.setCodigoProventoDesconto(codigoProventoDesconto);
		proventos.setValorProventoDesconto(valorProventoDesconto);
		proventos.setNomeProventoDesconto(nomeProventoDesconto);
		proventos.setDescricaoProventoDesconto(descricaoProventoDesconto);
		// The released competência is read as a long and narrowed to int for the bean.
		proventos.setCompetencia((int)competencia);
		proventos.setTipoProventosDesconto(tipoProventosDescontoBean);		
		// The Servidor is not set directly; it is reachable only through the AtoPessoal.
		proventos.setAtoPessoal(atoPessoalBean);
		
		return proventos;
	}
	
	
	
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		proventosBO.verificarChaveUnica(bean);
	}
	
	
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		proventosBO.verificarRegraImportacao(bean, lstErro);
	}
	

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		proventosBO.insereImportacao(bean);
	}
	
	
	
	/**
	 * Builds the cache once per instance. It uses the competência released at first call, so later
	 * changes to that competência do not rebuild it.
	 */
	public TabelaBasicaCacheBO getTipoProventosDescontoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (this.tipoProventosDescontoBO == null) {
			String sessionID = super.getSessionID();
			// The Class object is resolved by name only once and kept in the static field, so
			// every instance after the first reuses it; ClassNotFoundException is rethrown as
			// NoClassDefFoundError.
			Class tipoClass = tipoProventosDescontoClass;
			if (tipoClass == null) {
				try {
					tipoClass = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoProventosDesconto");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				tipoProventosDescontoClass = tipoClass;
			}
			this.tipoProventosDescontoBO = new TabelaBasicaCacheBO(sessionID,tipoClass, super.getCompetenciaLiberada());
		}
		return this.tipoProventosDescontoBO;
	}
	/**
	 * Shared by all instances and set the first time any instance builds its cache.
	 */
	static Class tipoProventosDescontoClass;

}
