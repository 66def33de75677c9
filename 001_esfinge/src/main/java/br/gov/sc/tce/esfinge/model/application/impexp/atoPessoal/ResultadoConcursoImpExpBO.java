/*
 * Converts contest result records (ResultadoConcurso) to and from fixed-layout lines of
 * RESULTADOCONCURSO.TXT, on top of the generic ImpExpConfigBO machinery. iniciar must run before
 * anything else: it creates the ResultadoConcursoBO that validation, insertion and listing
 * delegate to, and it registers the field layouts in the same order gerarLinha writes them. On
 * import, gerarBean reads each field from the parsed map and resolves a chain of lookups: legal
 * text to concurso, staff-table type to cargo to grupo/referência/nível, and then especialidade.
 * On export, gerarLinha walks that same chain back out from the stored bean.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ResultadoConcursoImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{
	public static final String RESULTADOCONCURSO = "RESULTADOCONCURSO.TXT";

	private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";

	private static final String CAMPO_NUMERO_ESPECIALIDADE = "numeroEspecialidade";

	private static final String CAMPO_NUMERO_INSCRICAO = "numeroInscricao";

	private static final String CAMPO_TIPO_QUADRO = "codigoTipoQuadroPessoal";

	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";

	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";

	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";

	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";

	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";

	private static final String CAMPO_NUMERO_CPF = "numeroCpf";

	private static final String CAMPO_NOME_APROVADO = "nomeAprovado";

	private static final String CAMPO_NUMERO_CLASSIFICACAO = "numeroClassificacao";

	private static final String CAMPO_DATA_DESABILITACAO = "dataDesabilitacao";

	private static final String CAMPO_INDICATIVO_PORTADOR_DEFICIENCIA = "indicativoPortadorDeficiencia";

	private static final String CAMPO_NOTA_FINAL = "notaFinal";

    /**
     * Created only in iniciar, so every delegating method fails with a NullPointerException if it
     * is called before iniciar.
     */
    private ResultadoConcursoBO resultadoConcursoBO;
    
    /**
     * Built lazily by getTipoQuadroPessoalCacheBO and then reused for the life of this instance.
     */
    private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	
	/**
	 * Only stores the session and unit in the superclass; the delegate BO and the field layouts
	 * are not set up until iniciar runs.
	 */
	public ResultadoConcursoImpExpBO(String sessionID, int identificadorUnidadeGestora) 
	{
		super(sessionID,identificadorUnidadeGestora);
	}
	
	public void iniciar() throws ImpExpException 
	{
		this.resultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		// Registration order here is the line layout, so any new field needs an addCampo in
		// gerarLinha and a read in gerarBean at the matching position. The first nine fields
		// together identify the especialidade the result belongs to.
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_ESPECIALIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true,true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO , ImpExpConfig.TIPO_VALOR_INTEIRO, 7, true,true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO , ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true,true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO , ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO , ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true,true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL , ImpExpConfig.TIPO_CARACTER, 16, true,true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CPF , ImpExpConfig.TIPO_VALOR_INTEIRO, 11, true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_APROVADO, ImpExpConfig.TIPO_CARACTER, 100, true,false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CLASSIFICACAO , ImpExpConfig.TIPO_VALOR_INTEIRO, 7, true,false));
		// This field and notaFinal are the only ones whose fourth argument is false; gerarBean
		// handles both as possibly absent, checking the date through verificarData and setting the
		// grade only when it is non-null.
		super.add(new ImpExpConfig(CAMPO_DATA_DESABILITACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_PORTADOR_DEFICIENCIA , ImpExpConfig.TIPO_LOGICO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_NOTA_FINAL , ImpExpConfig.TIPO_VALOR_QUANTIDADE, 8, false,false));
		
	}
	
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException
	{
		this.resultadoConcursoBO.verificarRegraImportacao(bean,lstErro);
	}
	
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{			
		this.resultadoConcursoBO.verificarChaveUnica(bean);
	}
	
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		this.resultadoConcursoBO.insereImportacao(bean);
	}
	
	/**
	 * Nothing to release at the end: the type cache simply stays attached to this instance.
	 */
	public void finalizar()throws ImpExpException	
	{	
		
	}	
	
	/**
	 * Lists results for the competência currently released in the superclass; the overload further
	 * down takes an explicit competência instead.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		return this.resultadoConcursoBO.getLstResultadoConcursoCompetencia(super.getCompetenciaLiberada());
	}
				    
	/**
	 * Expects a ResultadoConcurso whose especialidade, concurso, legal text, cargo-grupo, cargo
	 * and staff-table type are all set, because any null link in these getter chains throws a
	 * NullPointerException. Values are appended in the exact order iniciar registered them.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{	   	    	
		ResultadoConcurso resultadoConcurso = (ResultadoConcurso) bean;
    		
	    	super.criarLinha();
			// The edital field is written from the concurso's legal text number, which is the same
			// key gerarBean uses to find the legal text again on import.
			super.addCampo(resultadoConcurso.getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());
			
			super.addCampo(resultadoConcurso.getEspecialidade().getNumeroEspecialidade());
			
			super.addCampo(resultadoConcurso.getNumeroInscricaoAprovado());
		
			super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
			
			super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo());
			
			super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo());
			
			super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo());
			
			super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia());
			
			super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel());
			
			super.addCampo(resultadoConcurso.getNumeroCpfAprovado());
		
			super.addCampo(resultadoConcurso.getNomeAprovado());
			
			super.addCampo(resultadoConcurso.getNumeroClassificacaoAprovado());
			
			super.addCampo(resultadoConcurso.getDataDesabilitacao());
			
			super.addCampo(resultadoConcurso.isIndicativoPortadorDeficiencia());
			
			super.addCampo(resultadoConcurso.getNotaFinal());
				  						
			return super.getLinha();	
		}
	    
	/**
	 * Missing references never make this method throw. Each lookup result is passed to
	 * verificarBean together with its own code and lstErro, and a null result makes the lookups
	 * that depend on it be skipped. A bean is returned even when problems were recorded, so
	 * callers have to inspect lstErro.
	 */
	public Object gerarBean(Map map, List lstErro) throws  SfingeApplicationException, SfingeHibernateException, SfingeBusinessException 
	{
		// Fresh lookup BOs are built on every call, bound to the same session and unit as this
		// object.
		EspecialidadeBO especialidadeBO = new EspecialidadeBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		CargoBO cargoBO = new CargoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		ResultadoConcurso resultadoConcurso = new ResultadoConcurso();
		
		String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
		
		long numeroEspecialidade = super.getValorLong(map, CAMPO_NUMERO_ESPECIALIDADE);
		
		long numeroInscricao = super.getValorLong(map, CAMPO_NUMERO_INSCRICAO);
		
		long codigoTipoQuadroPessoal = super.getValorLong(map, CAMPO_TIPO_QUADRO);
		
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		
		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		
		String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		
		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
		
		long numeroCpf = super.getValorLong(map, CAMPO_NUMERO_CPF);
		
		String nomeAprovado = super.getValorString(map, CAMPO_NOME_APROVADO);
		
		long numeroClassificacao = super.getValorLong(map, CAMPO_NUMERO_CLASSIFICACAO);
		
		Date dataDesabilitacao = super.getValorDate(map, CAMPO_DATA_DESABILITACAO);
		
		boolean indicativoPortadorDeficiencia = super.getValorBoolean(map, CAMPO_INDICATIVO_PORTADOR_DEFICIENCIA);
		
		long competencia = super.getCompetenciaLiberada();
		
		Double notaFinal = super.getValorObjetoDouble(map,CAMPO_NOTA_FINAL);
		
		super.verificarData(dataDesabilitacao,"Desabilitacao do participante",lstErro);
		
		// Looks up the legal text by edital number together with the constant 4L; the result,
		// which may be null, feeds the concurso lookup.
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital, 4L);
		
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);
		
		Concurso concursoBean = null;
		
		if (textoJuridicoBean!=null)
		{
			// Any exception from the lookup is printed and swallowed, leaving concursoBean null,
			// so a failed query is handled just like "not found" by the verificarBean call that
			// follows.
			try{concursoBean = concursoBO.getChaveUnica(textoJuridicoBean.getId());}
			catch (Exception e) { e.printStackTrace();}
		}
		
		super.verificarBean(concursoBean, 6806L, lstErro,new String[] {numeroEdital});
		
		// The long code is autoboxed as the cache key, and the result is cast to
		// TipoQuadroPessoal.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal)this.getTipoQuadroPessoalCacheBO().get(codigoTipoQuadroPessoal);
		
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[] {codigoTipoQuadroPessoal+""});
				
		Cargo cargoBean = null;
		
		if (tipoQuadroPessoalBean!=null)
		{
			// A cargo is identified by its code, the staff-table type id and its start-of-validity
			// date together, so the same code with a different date resolves to a different cargo
			// or to none.
			try{cargoBean = cargoBO.getChaveUnica(codigoCargo,tipoQuadroPessoalBean.getId(),dataInicioVigenciaCargo);}
			catch (Exception e) { e.printStackTrace();}
		}
		
		// The message argument joins cargo, type and date; for example, cargo "ADM" with type 2
		// becomes "ADM/2 de " followed by the formatted date.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[] {codigoCargo + "/" + codigoTipoQuadroPessoal + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});
		
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;
		
		if (cargoBean!=null)
		{
			// Argument order is grupo, nível, referência, which differs from the file order and
			// from the message text on the next line.
			try{cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO.getChaveUnica(codigoGrupo,codigoNivel,codigoReferencia,cargoBean.getId());}
			catch (Exception e) { e.printStackTrace();}
		}
		
		super.verificarBean(cargoGrupoReferenciaNivelBean, 2077L, lstErro, new String[] {codigoGrupo+"/"+codigoReferencia+"/"+codigoNivel+"/"+codigoCargo});
		
		Especialidade especialidadeBean = null;
		
		// Needs both branches of the chain; if either the concurso or the cargo-grupo lookup
		// failed, especialidadeBean stays null and is passed to verificarBean that way.
		if (concursoBean!=null&&cargoGrupoReferenciaNivelBean!=null)
		{
			try{especialidadeBean = especialidadeBO.getChaveUnica(concursoBean.getId(),numeroEspecialidade,cargoGrupoReferenciaNivelBean.getId());}
			catch (Exception e) { e.printStackTrace();}
		}
		
		super.verificarBean(especialidadeBean, 6805L, lstErro);
		
		// May be null at this point when any lookup failed; the remaining fields are still filled
		// in.
		resultadoConcurso.setEspecialidade(especialidadeBean);

		resultadoConcurso.setNumeroInscricaoAprovado(numeroInscricao);
		
		resultadoConcurso.setNumeroCpfAprovado(numeroCpf);
		
		resultadoConcurso.setNomeAprovado(nomeAprovado);
        
		resultadoConcurso.setNumeroClassificacaoAprovado(numeroClassificacao);
        
		resultadoConcurso.setDataDesabilitacao(dataDesabilitacao);
		
		resultadoConcurso.setIndicativoPortadorDeficiencia(indicativoPortadorDeficiencia);
		
		// The released competência arrives as a long and is narrowed to int for the bean.
		resultadoConcurso.setCompetencia((int)competencia);
		
		// When the grade is absent the setter is not called, so the bean keeps whatever default
		// its own class gives it.
		if (notaFinal!=null)
		{
			resultadoConcurso.setNotaFinal(notaFinal);
		}
				
		return resultadoConcurso;
	}

	/**
	 * Returns the constant file name this layout reads and writes.
	 */
	public String getNomeArquivoIntermediario()
	{		
		return RESULTADOCONCURSO;
	}

	/**
	 * Per-record check; the overload below runs the list-wide check instead.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) 
	{
		this.resultadoConcursoBO.verificarRegraNegocioRem(bean,lstErro);
	}

	public boolean verificarRegraIndividual() 
	{		
		return this.resultadoConcursoBO.verificarRegraIndividual();
	}	
	
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException 
	{
		this.resultadoConcursoBO.verificarRegraNegocioRem(lstErro);
	}
	
	/**
	 * Same query as the no-argument version, but for a caller-chosen competência rather than the
	 * released one.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException 
	{
		return this.resultadoConcursoBO.getLstResultadoConcursoCompetencia(competencia);
	}
    
    /**
     * @return Retorna um TabelaBasicaCacheBO para manipulacao do Cache de Tipo de Quadro de Pessoal
     */
    public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException 
    {
    	// Lazy creation: the cache is bound to the competência released at its first use, and
    	// later changes to that competência do not rebuild it.
    	if (this.tipoQuadroPessoalBO==null)
    	{
    		this.tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(),TipoQuadroPessoal.class,super.getCompetenciaLiberada());    		
    	}
    	return this.tipoQuadroPessoalBO;
    }

}
