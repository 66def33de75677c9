/*
 * Converts personnel hiring records (Contratacao with its AtoPessoal) to and from fixed-width
 * lines of CONTRATACAO.TXT. iniciar must run first: it creates the ContratacaoBO delegate and
 * registers the 21 column layouts in order. gerarLinha writes the columns in that same order for
 * export. gerarBean reads them back by key from a parsed map and resolves each related entity
 * through its business object, handing every lookup result to verificarBean with an error code.
 * Validation, unique-key checks and insertion are delegated to ContratacaoBO, while lazily built
 * lookup-table caches are shared across calls on one instance.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao.ContratacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ContratacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO{
	/**
	 * Intermediate file name returned by getNomeArquivoIntermediario.
	 */
	public static final String  CONTRATACAO                            = "CONTRATACAO.TXT";
	
	/**
	 * Each key below is used both as the layout name registered in iniciar and as the map key read
	 * in gerarBean, so a changed string must stay identical in both places; the constant names
	 * need not match their keys (for example CAMPO_NUMERO_EDITAL maps to "numeroLegislacao").
	 */
	private static final String CAMPO_NUMERO_ATO                       = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO         = "dataInicioVigenciaAto";
	private static final String CAMPO_DATA_FIM_CONTRATO                = "dataFimContrato";
	private static final String CAMPO_DATA_PUBLICACAO_ATO              = "dataPublicacaoAto";
	private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL       = "descricaoFundamentoLegal";
	private static final String CAMPO_NUMERO_MATRICULA                 = "numeroMatricula";
	private static final String CAMPO_TIPO_QUADRO                      = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO                     = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO       = "dataInicioVigenciaCargo";
	private static final String CAMPO_CODIGO_GRUPO                     = "codigoGrupo";
	private static final String CAMPO_CODIGO_REFERENCIA                = "codigoReferencia";
	private static final String CAMPO_CODIGO_NIVEL                     = "codigoNivel";
	private static final String CAMPO_DESCRICAO_LOTACAO                = "descricaoLotacao";
	private static final String CAMPO_NUMERO_CARTEIRA_TRABALHO	       = "numeroCarteiraTrabalho";
	private static final String CAMPO_SERIE_CARTEIRA_TRABALHO          = "serieCarteiraTrabalho";
	private static final String CAMPO_TIPO_EDITAL_CONCURSO		       = "codigoTipoEdital";
	private static final String CAMPO_NUMERO_EDITAL            	       = "numeroLegislacao";
	private static final String CAMPO_NUMERO_INSCRICAO_APROVADO        = "numeroInscricaoAprovado";
	private static final String CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO = "descricaoCargoAnteriorOcupado";
	private static final String CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR = "dataDesligamentoCargoAnterior";
	private static final String CAMPO_VALOR_VENCIMENTO                 = "valorVencimento";	
	
	/**
	 * Null until iniciar runs; every delegating method dereferences it, so calling any of them
	 * first throws NullPointerException.
	 */
	private ContratacaoBO contratacaoBO;
	/**
	 * Filled on the first gerarBean call with entry 2 of the TipoAtoPessoal table and reused for
	 * every later bean.
	 */
	private TipoAtoPessoal tipoAtoPessoalBean         = null;
	/**
	 * Both caches are built on first use with the competência in effect at that moment and are
	 * never reset, so later competência changes on this instance are not reflected.
	 */
	private TabelaBasicaCacheBO tipoAtoPessoalBO      = null;
	private TabelaBasicaCacheBO tipoQuadroPessoalBO   = null;	
	
	public ContratacaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Exports the records of the competência currently released in the base class.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return contratacaoBO.getContratacao(super.getCompetenciaLiberada());		
	}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws  SfingeApplicationException, SfingeHibernateException {
		contratacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return contratacaoBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		contratacaoBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Same as the no-argument version but for an explicit competência.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return contratacaoBO.getContratacao(competencia);
	}
	
	/**
	 * The order of addCampo calls must match the layout order in iniciar, because columns are
	 * positional; every object on the navigated chains (atoPessoal, servidor, cargo,
	 * tipoQuadroPessoal, vencimentoCargo) must be non-null or a NullPointerException is thrown.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		Contratacao contratacao  = (Contratacao)bean;
		
		super.criarLinha();
		super.addCampo(contratacao.getAtoPessoal().getNumeroAto());
		super.addCampo(contratacao.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(contratacao.getDataFimContrato());
		super.addCampo(contratacao.getAtoPessoal().getDataPublicacao());
		super.addCampo(contratacao.getDescricaoFundamentoLegal());
		super.addCampo(contratacao.getAtoPessoal().getServidor().getNumeroMatricula());
		super.addCampo(contratacao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(contratacao.getAtoPessoal().getCargo().getCodigoCargo());
		super.addCampo(contratacao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		super.addCampo(contratacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
		super.addCampo(contratacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
		super.addCampo(contratacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
		super.addCampo(contratacao.getAtoPessoal().getDescricaoLotacao());
		super.addCampo(contratacao.getNumeroCarteiraTrabalho());
		super.addCampo(contratacao.getNumeroSerieCarteiraTrabalho());
		// Without a concurso result the three concurso columns still get placeholders (0, "", 0)
		// so the column count stays at 21 and later fields do not shift; on import the empty
		// numeroLegislacao makes gerarBean skip the edital checks.
		if(contratacao.getResultadoConcurso() == null)
		{
			super.addCampo(0);
			super.addCampo("");
			super.addCampo(0);
		}
		else
		{
			// Requires especialidade, concurso, tipoEdital and textoJuridico all to be set on the
			// result.
			super.addCampo(contratacao.getResultadoConcurso().getEspecialidade().getConcurso().getTipoEdital().getCodigoTipoEdital());
			super.addCampo(contratacao.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());
			super.addCampo(contratacao.getResultadoConcurso().getNumeroInscricaoAprovado());
		}
		super.addCampo(contratacao.getDescricaoCargoAnteriorOcupado());
		super.addCampo(contratacao.getDataDesligamentoCargoAnterior());
		super.addCampo(contratacao.getValorVencimento());
		
		
		return super.getLinha();
	}
	
	/**
	 * Must be called before export or import; it creates the delegate and defines the layout that
	 * gerarLinha and gerarBean rely on.
	 */
	public void iniciar() throws ImpExpException {
		//Cria nova instancia do Business Object
		contratacaoBO = new ContratacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		//Cria as Regras de formato do layout
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER,            16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA,  8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_FIM_CONTRATO, ImpExpConfig.TIPO_VALOR_DATA,          8, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, ImpExpConfig.TIPO_VALOR_DATA,        8, true , false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL, ImpExpConfig.TIPO_CARACTER,   255, false , false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER,      16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO,             2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER,                16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA,8, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER,                16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER,           16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER,                16, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOTACAO, ImpExpConfig.TIPO_CARACTER, 	      100, false, false));		
		super.add(new ImpExpConfig(CAMPO_NUMERO_CARTEIRA_TRABALHO, ImpExpConfig.TIPO_CARACTER,    16, false, false));		
		super.add(new ImpExpConfig(CAMPO_SERIE_CARTEIRA_TRABALHO, ImpExpConfig.TIPO_CARACTER,      6, false, false));		
		super.add(new ImpExpConfig(CAMPO_TIPO_EDITAL_CONCURSO, ImpExpConfig.TIPO_VALOR_INTEIRO,    2, false, false));		
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER,               16, false, false));		
		super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO_APROVADO, ImpExpConfig.TIPO_VALOR_INTEIRO,  7, false, false));		
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO,ImpExpConfig.TIPO_CARACTER, 100, false, false));		
		super.add(new ImpExpConfig(CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));		
		// Salary value uses the financial type with a 16-character column.
		super.add(new ImpExpConfig(CAMPO_VALOR_VENCIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO,      16, false, false));		
	}

	/**
	 * Nothing is held that needs releasing.
	 */
	public void finalizar() throws ImpExpException {
	}

	public String getNomeArquivoIntermediario() {
		return CONTRATACAO;
	}

	/**
	 * All fields are read from the map first; lookups then run in dependency order (vencimento,
	 * servidor, tipo quadro, texto jurídico, cargo, cargo/grupo/referência/nível, concurso,
	 * resultado), and each result goes to verificarBean with its error code. The bean is built and
	 * returned even when lookups fail, with the failed references left null.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		// New business objects are created on every call, bound to the same session and unidade
		// gestora as this instance.
		ServidorBO servidorBO                       = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TextoJuridicoBO textoJuridicoBO             = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		VencimentoCargoBO vencimentoCargoBO         = new VencimentoCargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		Contratacao contratacao = new Contratacao();
		AtoPessoal atoPessoal = new AtoPessoal();
	
		
		final String numeroAto                      = super.getValorString(map, CAMPO_NUMERO_ATO);
		final Date   dataInicioVigenciaAto          = super.getValorDate(map,   CAMPO_DATA_INICIO_VIGENCIA_ATO);
		final Date   dataFimContrato                = super.getValorDate(map,   CAMPO_DATA_FIM_CONTRATO);
		final Date   dataPublicacao                 = super.getValorDate(map,   CAMPO_DATA_PUBLICACAO_ATO);
		final String descricaoFundamentoLegal       = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
		final String numeroMatricula                = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		final int tipoQuadro                        = super.getValorInt(map,    CAMPO_TIPO_QUADRO);
		final String codigoCargo                    = super.getValorString(map, CAMPO_CODIGO_CARGO);
		final Date dataInicioVigenciaCargo          = super.getValorDate(map,   CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		final String codigoGrupo                    = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		final String codigoReferencia               = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		final String codigoNivel                    = super.getValorString(map, CAMPO_CODIGO_NIVEL);
		final String descricaoLotacao              	= super.getValorString(map, CAMPO_DESCRICAO_LOTACAO);
		final String numeroCarteiraTrabalho	       	= super.getValorString(map, CAMPO_NUMERO_CARTEIRA_TRABALHO); 
		final String serieCarteiraTrabalho			= super.getValorString(map, CAMPO_SERIE_CARTEIRA_TRABALHO); 
		final int codigoTipoEdital				   	= super.getValorInt(map, CAMPO_TIPO_EDITAL_CONCURSO);
		final String numeroLegislacao            	= super.getValorString(map, CAMPO_NUMERO_EDITAL);
		final int numeroInscricaoAprovado          	= super.getValorInt(map, CAMPO_NUMERO_INSCRICAO_APROVADO);
		final String descricaoCargoAnteriorOcupado 	= super.getValorString(map, CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO);
		final Date dataDesligamentoCargoAnterior  	= super.getValorDate(map,   CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR);
		final double valorVencimento               	= super.getValorDouble(map, CAMPO_VALOR_VENCIMENTO);
		// Every imported act and hiring gets the released competência, not a value from the file.
		final long competencia                     = super.getCompetenciaLiberada();
	
		// The salary step is matched on the act start date, not on the cargo start date. The
		// message argument joins the codes with "/", so grupo "01", referência "A" and nível "3"
		// give "01/A/3 de " followed by the formatted date.
		VencimentoCargo		vencimentoCargoBean		   = vencimentoCargoBO.getVencimentoCargoAtoPessoal( codigoGrupo, codigoReferencia, codigoNivel, dataInicioVigenciaAto);			
		super.verificarBean(vencimentoCargoBean, 4412, lstErro, new String[] {
				new StringBuffer(String.valueOf(codigoGrupo)).append("/").append(codigoReferencia).append("/").append(codigoNivel).append(" de ").append(Util.formataDataDDMMAAAA(dataInicioVigenciaAto)).toString()
		});	
		Servidor servidorBean 				       = servidorBO.getChaveUnica(numeroMatricula);
		super.verificarBean(servidorBean,		 3020, lstErro, new String[] { numeroMatricula /*Matricula*/});
		// The integer tipo quadro read from the file is the cache key; a null result is reported
		// with code 2079 and also prevents the cargo lookup below.
		TipoQuadroPessoal	tipoQuadroPessoalBean	= (TipoQuadroPessoal)this.getTipoQuadroPessoalCachedBO().get(tipoQuadro);
		super.verificarBean(tipoQuadroPessoalBean, 2079, lstErro, new String[] { new StringBuffer().append(tipoQuadro).toString() /*Tipo Quadro*/});
		// The lookup always runs, but a missing texto jurídico is reported only when the file gave
		// a non-empty legislation number, since an empty number means the hiring has no concurso.
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroLegislacao, 4);
		if(!(numeroLegislacao.equals("")))
		{
			super.verificarBean(textoJuridicoBean,7010, lstErro);
		}	
		
		
		// The cargo needs the resolved tipo quadro id. Exceptions are printed and swallowed, so
		// cargoBean stays null and the check below reports code 3322 instead of aborting the whole
		// import.
		Cargo cargoBean								= null;
		if (tipoQuadroPessoalBean != null)
		{
			CargoBO cargoBO             				= new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			try
			{
				cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			}
			catch (Exception e) 
			{ 				
				e.printStackTrace();
			}
		}
		super.verificarBean(cargoBean,			 3322,	lstErro, new String[] { new StringBuffer(String.valueOf(codigoCargo)).append("/").append(tipoQuadro).append(" de ").append(Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)).toString()/*cargo - tipoQuadro*/});
		
		// Checked only when the cargo was found, so a missing cargo yields error 3322 alone rather
		// than also 2077. The result is used only for this check.
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean		    = null;
		if (cargoBean != null)
		{
			CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			try
			{
				cargoGrupoReferenciaNivelBean		    = cargoGrupoReferenciaNivelBO.getListCargoGrupoReferenciaNivel( codigoGrupo,  codigoReferencia,  codigoNivel,  cargoBean.getId());
			}
			catch (Exception e) 
			{ 				
				e.printStackTrace();
			}
			super.verificarBean(cargoGrupoReferenciaNivelBean,   2077, lstErro,	new String[] { new StringBuffer(String.valueOf(codigoGrupo)).append("/").append(codigoReferencia).append("/").append(codigoNivel).append("/").append(cargoBean.getCodigoCargo()).toString() /*C.Grupo/C.Referencia/C.Nivel/C.Cargo*/});
		}	
		// The concurso is keyed by tipo edital and the texto jurídico id. With an empty
		// numeroLegislacao no 6806 error is raised, concursoBean and the result stay null, and a
		// later export writes the 0, "", 0 placeholders.
		Concurso concursoBean			=	null;
		if(textoJuridicoBean != null)
		{
			try 
			{
				ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()); 
				concursoBean			= 	concursoBO.getListaConcurso( codigoTipoEdital, textoJuridicoBean.getId() ); 
				
			} 
			catch (Exception e) 
			{
				
				e.printStackTrace();
			}			
		}	
		if(!(numeroLegislacao.equals("")))
		{	
			super.verificarBean(concursoBean, 6806, lstErro, new String[] { numeroLegislacao });
		}
		// The result is matched by inscrição number, concurso id and the servidor's CPF, so both
		// beans are needed; the message reads legislation number and inscrição, for example
		// "E-15/345".
		ResultadoConcurso resultadoConcursoBean = null;
		if(concursoBean != null && servidorBean !=null)
		{
			ResultadoConcursoBO resultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			try 
			{
				resultadoConcursoBean					= resultadoConcursoBO.getResultadoConcursoAdmissaoNomeacaoUnico( numeroInscricaoAprovado,concursoBean.getId(), servidorBean.getNumeroCpf() );
			} 
			catch (Exception e) 
			{				
				e.printStackTrace();
			}
			super.verificarBean(resultadoConcursoBean,6808, lstErro, new String[] { new StringBuffer(String.valueOf(numeroLegislacao)).append("/").append(numeroInscricaoAprovado).toString() });
		}
		
		// The act start date is stored as dataInicioVigenciaCargo on AtoPessoal, which is what
		// gerarLinha writes back in that column. The file's own cargo start date serves only for
		// the cargo lookup.
		atoPessoal.setNumeroAto(numeroAto);
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacao);
		atoPessoal.setDescricaoLotacao(descricaoLotacao);
		// The act type is always the fixed cached entry, whatever the file contains.
		atoPessoal.setTipoAtoPessoal(this.getTipoAtoPessoalBean());
		atoPessoal.setVencimentoCargo(vencimentoCargoBean);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
		// The competência is narrowed from long to int for storage.
		atoPessoal.setCompetencia((int)competencia);	
		
		contratacao.setDataFimContrato(dataFimContrato);
		contratacao.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		contratacao.setNumeroCarteiraTrabalho(numeroCarteiraTrabalho);
		contratacao.setNumeroSerieCarteiraTrabalho(serieCarteiraTrabalho);
		contratacao.setDataFimContrato(dataFimContrato);
		contratacao.setDescricaoCargoAnteriorOcupado(descricaoCargoAnteriorOcupado);
		contratacao.setDataDesligamentoCargoAnterior(dataDesligamentoCargoAnterior);
		// Contract date and habilitação are absent from the layout, so they are explicitly
		// cleared.
		contratacao.setDataContrato(null);
		contratacao.setDescricaoHabilitacao(null);
		contratacao.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		contratacao.setCompetencia((int)competencia);
		contratacao.setResultadoConcurso(resultadoConcursoBean);
		contratacao.setAtoPessoal(atoPessoal);
		// Boxed because the bean stores the salary as an object.
		contratacao.setValorVencimento(new Double(valorVencimento));		
		
		return contratacao;
	}
	
	/**
	 * Unique-key, business-rule and insertion steps all go straight to ContratacaoBO with the bean
	 * produced by gerarBean.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		contratacaoBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		contratacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		contratacaoBO.insereImportacao(bean);
	}
	/**
	 * Synchronized so that concurrent callers on the same instance create only one cache.
	 */
	private synchronized TabelaBasicaCacheBO getTipoAtoPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException{
		if (this.tipoAtoPessoalBO == null){
			tipoAtoPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoAtoPessoal.class, super.getCompetenciaLiberada());
		}
		return this.tipoAtoPessoalBO;
	}
	/**
	 * Same lazy, synchronized creation as the TipoAtoPessoal cache, used for tipo quadro lookups.
	 */
	private synchronized TabelaBasicaCacheBO getTipoQuadroPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException{
		if (this.tipoQuadroPessoalBO == null)
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoQuadroPessoal.class, super.getCompetenciaLiberada());
		return this.tipoQuadroPessoalBO;
	}
	/**
	 * Resolves key 2 once through the cache and keeps the result for all later hirings on this
	 * instance.
	 */
	private synchronized TipoAtoPessoal getTipoAtoPessoalBean() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException{
		if(tipoAtoPessoalBean ==  null)
			tipoAtoPessoalBean = (TipoAtoPessoal)getTipoAtoPessoalCachedBO().get(2);
		
		return tipoAtoPessoalBean;
	}	
	
		
}
