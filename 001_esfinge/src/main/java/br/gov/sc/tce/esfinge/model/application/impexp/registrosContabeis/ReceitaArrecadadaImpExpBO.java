/*
 * Converts collected-revenue records (ReceitaArrecadada) between database beans and the
 * fixed-layout RECEITAARRECADADA.TXT file, using ImpExpConfigBO for layout and parsing. The layout
 * depends on competência. iniciar adds the deduction-type column only when isMaiorIgual2008 holds,
 * and picks a destination-detail or reserved column through isMaiorIgual2007; gerarLinha and
 * gerarBean repeat these branches. gerarBean turns each code into a reference bean through
 * per-call BOs, a lazily built TabelaBasicaCacheBO and a lazily loaded HashMap, and logs failed
 * lookups in lstErro. Queries, rule checks and inserts go to the ReceitaArrecadadaBO created in
 * iniciar.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada.ReceitaArrecadadaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoDestinacaoRecurso.DetalhamentoDestinacaoRecursoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.especificacaoReceita.EspecificacaoReceitaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.grupoFontesRecursos.GrupoFontesRecursosBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.indicadorUso.IndicadorUsoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoDeducaoReceita.TipoDeducaoReceitaBO;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class ReceitaArrecadadaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Nome do arquivo Receita Arrecadada.
	 */
	public static final String RECEITAARRECADADA = "RECEITAARRECADADA.TXT";
	
	/**
	 * Keys shared by the configs in iniciar and the map reads in gerarBean; both sides must use
	 * the same names.
	 */
	private static final String CAMPO_ANO_MES = "anoMes";
	private static final String CAMPO_CODIGO_ESPECIFICACAO_RECEITA = "codigoEspecificacaoReceita";
	private static final String CAMPO_IDUSO = "idUso";
	private static final String CAMPO_CODIGO_GRUPO_FONTES = "codigoGrupoFontes";
	private static final String CAMPO_CODIGO_ESPECIFICACAO_FONTES = "codigoEspecificacaoFontes";
	private static final String CAMPO_RESERVADO_TCE = "reservadoTce";
	private static final String CAMPO_VALOR_ARRECADADO = "valorArrecadado";
	private static final String CAMPO_DETALHAMENTO_DESTINACAO_RECURSO = "detalhamentoDestinacaoRecurso";
	
	private static final String CAMPO_TIPO_DEDUCAO_RECEITA = "tipoDeducaoReceita";
	/**
	 * Kept as a field rather than built inline, so iniciar can add it and gerarLinha can pass this
	 * same instance to remove; its fourth argument is false, unlike most configs here.
	 */
	private ImpExpConfig campoTipoDeducao = new ImpExpConfig(CAMPO_TIPO_DEDUCAO_RECEITA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, true);
	
	/**
	 * Created in iniciar; the delegating methods throw NullPointerException if called before it.
	 */
	private ReceitaArrecadadaBO receitaArrecadadaBO;
	/**
	 * Both caches are built on first use by their getters and then reused for every later line
	 * handled by this instance.
	 */
	private TabelaBasicaCacheBO especificacaoFonteRecursoBO;
	private HashMap detalhamentoDestinacaoRecurso;
	
	/**
	 * Construtor padrão da classe.
	 */
	public ReceitaArrecadadaImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}
	/**
	 * Efetua a busca dos registros da tabela ReceitaArrecadada na competência liberada.
	 * 
	 * @return List
	 * @throws NumberFormatException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Queries the competência returned by getCompetenciaLiberada, so the export follows the
		// base class's current competência.
		return receitaArrecadadaBO.getReceitaArrecadadaCompetencia(super.getCompetenciaLiberada());
	}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		receitaArrecadadaBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	public boolean verificarRegraIndividual() {
		return receitaArrecadadaBO.verificarRegraIndividual();
	}
	
	/**
	 * Implementação do método que verifica as regras que necessitam de consulta no DataBase.
	 */		
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		receitaArrecadadaBO.verificarRegraNegocioRem(lstErro);
	}
	
	/**
	 * Efetua a busca através do id da competência.
	 * 
	 * @return List
	 * @throws SfingeBusinessException 
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException,SfingeHibernateException, SfingeBusinessException {
		return receitaArrecadadaBO.getReceitaArrecadadaCompetencia(competencia);
	}

	/**
	 * Gera uma linha a partir do bean recebido.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// Throws ClassCastException for any other bean type.
		ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada)bean;
		
		super.criarLinha();
		
		// The anoMes value goes first, matching the first config in iniciar.
		super.addCampo(receitaarrecadada.getAnomes());
		
		// A record with competência 200801 or later gets its deduction code, or 0 when it has
		// none; an older record such as 200712 has the deduction config removed from the layout
		// instead, so that column is left out.
		if(receitaarrecadada.getCompetencia() >= 200801) {
			if(receitaarrecadada.getTipoDeducaoReceita() != null) {
				super.addCampo(receitaarrecadada.getTipoDeducaoReceita().getCodigo());
			}
			else {
				super.addCampo(0);
			}
		}
		else {
			super.remove(campoTipoDeducao);
		}
		
		// These four getters must return non-null beans, or the chained call throws
		// NullPointerException.
		super.addCampo(receitaarrecadada.getEspecificacaoreceita().getCodigoEspecificacaoReceita());
		super.addCampo(receitaarrecadada.getIndicadoruso().getCodigoIndicadorUso());
		super.addCampo(receitaarrecadada.getGrupofontesrecurso().getCodigoGrupoFontesRecursos());
		super.addCampo(receitaarrecadada.getEspecificacaofonterecurso().getCodigoEspecificacaoFonteRecurso());
		// A partir de 2007(passa a existir detalhamento da destinacao
		if (receitaarrecadada.getCompetencia() >= 200701)
			super.addCampo(receitaarrecadada.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecurso());			
		else
			super.addCampo("      ");
		// The six-space filler written for records before 200701 has the same width as the
		// reserved column registered in iniciar for those years; the amount is always written
		// last.
		super.addCampo(receitaarrecadada.getValorarrecadado());
		
		return super.getLinha();
	}
	
	/**
	 * Configura o campo e suas informações para auxiliar na formatação do banco de dados
	 * em arquivo texto.
	 */
	public void iniciar() throws ImpExpException {
		// Must run before any delegating method, since it creates receitaArrecadadaBO.
		receitaArrecadadaBO = new ReceitaArrecadadaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		// Declared widths are 6, then 2 when the deduction column is present, then 8, 1, 1, 2, 6
		// and 16 for the amount: 40 characters without the deduction column and 42 with it.
		super.add(new ImpExpConfig(CAMPO_ANO_MES, 								ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));
		
		// Added right after anoMes, so the deduction column sits second in the layout when
		// present.
		if (isMaiorIgual2008())
			super.add(campoTipoDeducao);
		
		super.add(new ImpExpConfig(CAMPO_CODIGO_ESPECIFICACAO_RECEITA, 	ImpExpConfig.TIPO_VALOR_INTEIRO, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_IDUSO, 								ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO_FONTES, 					ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_ESPECIFICACAO_FONTES, 			ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		if (super.isMaiorIgual2007()) {
			// A partir de 2007(passa a existir detalhamento da destinacao
			super.add(new ImpExpConfig(CAMPO_DETALHAMENTO_DESTINACAO_RECURSO, 		ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));
		} else {
			// The reserved column is character type and fills the same six positions that the
			// destination detail uses later.
			super.add(new ImpExpConfig(CAMPO_RESERVADO_TCE, 						ImpExpConfig.TIPO_CARACTER,	6, false, false));
		}
		super.add(new ImpExpConfig(CAMPO_VALOR_ARRECADADO, 						ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));

	}

	/**
	 * Nothing opened in iniciar needs releasing.
	 */
	public void finalizar() throws ImpExpException {
		
	}

	public String getNomeArquivoIntermediario() {
		return RECEITAARRECADADA;
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// These lookup BOs are created on every call, once per imported line.
		EspecificacaoReceitaBO especificacaoReceitaBO = new EspecificacaoReceitaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		IndicadorUsoBO indicadorUsoBO = new IndicadorUsoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		GrupoFontesRecursosBO grupoFontesRecursosBO = new GrupoFontesRecursosBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		TipoDeducaoReceitaBO tipoDeducaoReceitaBO = new TipoDeducaoReceitaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		ReceitaArrecadada receitaarrecadada = new ReceitaArrecadada();
		
		int anoMes = super.getValorInt(map, CAMPO_ANO_MES);
		int codigoEspecificacaoReceita = super.getValorInt(map, CAMPO_CODIGO_ESPECIFICACAO_RECEITA);
		int codigoIndicadorUso = super.getValorInt(map, CAMPO_IDUSO);
		int codigoGrupoFonte = super.getValorInt(map, CAMPO_CODIGO_GRUPO_FONTES);
		int codigoEspecificacaoFonte = super.getValorInt(map, CAMPO_CODIGO_ESPECIFICACAO_FONTES);
		// Read only for layouts before 2007, where it is stored in place of the destination
		// detail.
		String reservadoTce = new String();
		double valorArrecadado = super.getValorDouble(map, CAMPO_VALOR_ARRECADADO);
		long competencia = super.getCompetenciaLiberada();
		// -1 marks a column the current layout does not have; it is never used in a lookup,
		// because each lookup below checks the same year condition.
		int codigodetalhamentoDestincao = -1;
		if (super.isMaiorIgual2007())
			// A partir de 2007(passa a existir detalhamento da destinacao
			codigodetalhamentoDestincao = super.getValorInt(map,CAMPO_DETALHAMENTO_DESTINACAO_RECURSO );
		else
			reservadoTce = super.getValorString(map, CAMPO_RESERVADO_TCE);  
		
		// Campo Tipo Deducao Receita é preenchido a partir de 2008
		int codigoTipoDeducao = -1;
		// Read only when iniciar registered the deduction column.
		if (isMaiorIgual2008())
			codigoTipoDeducao = super.getValorInt(map, CAMPO_TIPO_DEDUCAO_RECEITA);
	
		// The first attempt to resolve the revenue specification; a null here may still be
		// replaced below.
		EspecificacaoReceita especificacaoReceitaBean 	= especificacaoReceitaBO.getChaveUnica(codigoEspecificacaoReceita);  
		
		//Verificar para ver se UG utilizou o desdobramento sem importar o arquivo de especificações da receita
		if (especificacaoReceitaBean == null && isUGEstadualModular()) {
			String.valueOf(codigoEspecificacaoReceita).charAt(0);
			if (String.valueOf(codigoEspecificacaoReceita).length() == 8) {
				Calendar c = new GregorianCalendar();
				especificacaoReceitaBean = especificacaoReceitaBO.getInstanceDAO().getChaveUnica(codigoEspecificacaoReceita); 
				try {
					especificacaoReceitaBean = new EspecificacaoReceita();
					
					especificacaoReceitaBean.setCodigo(codigoEspecificacaoReceita);
					
					c.set(2008, Calendar.JANUARY, 1);
					
					especificacaoReceitaBean.setDataAtivacao(c.getTime());
					
					c.set(2050, Calendar.DECEMBER, 31);
					
					especificacaoReceitaBean.setDataDesativacao(c.getTime());
					
					especificacaoReceitaBean.setDescricao("Desdobramento de Receita");

					especificacaoReceitaBO.getInstanceDAO().salvar(especificacaoReceitaBean);
				} catch (HibernateException e) {
					especificacaoReceitaBean = null;
					e.printStackTrace();
				}
			}
		}
		IndicadorUso indicadorUsoBean					= indicadorUsoBO.getChaveUnica(codigoIndicadorUso);
		// The source specification comes from the cached table, keyed by the code read from the
		// file.
		EspecificacaoFonteRecurso especificacaoFonteRecursoBean 	= (EspecificacaoFonteRecurso) this.getEspecificacaoFonteRecursoBO().get(codigoEspecificacaoFonte);
		GrupoFontesRecursos grupoFontesRecursosBean		= grupoFontesRecursosBO.getChaveUnica(codigoGrupoFonte);
		DetalhamentoDestinacaoRecurso detalhamentoDestinacaoBean = null;
		// The destination detail is read from the cached map with an Integer key; before 2007 it
		// stays null and is neither checked nor set.
		if (super.isMaiorIgual2007()) {
			// A partir de 2007(passa a existir detalhamento da destinacao
			detalhamentoDestinacaoBean = (DetalhamentoDestinacaoRecurso) this.getDetalhamentoDestinacaoRecursoBO().get(
					new Integer(codigodetalhamentoDestincao));
		}
		
		TipoDeducaoReceita tipoDeducaoReceita = null;
		// Code 0 means no deduction. A line with 0 in this column skips the lookup and the check,
		// and the bean keeps a null deduction type, which gerarLinha writes back out as 0.
		if (isMaiorIgual2008() && codigoTipoDeducao != 0) {
			tipoDeducaoReceita = tipoDeducaoReceitaBO.getChaveUnica(codigoTipoDeducao);
			super.verificarBean(tipoDeducaoReceita, 51313L, lstErro);
		}
		
		// Each missing reference adds its code to lstErro; the bean is still built with nulls in
		// those slots.
		super.verificarBean(especificacaoReceitaBean, 	21901L, lstErro); 
		super.verificarBean(indicadorUsoBean, 			22501L, lstErro);
		super.verificarBean(especificacaoFonteRecursoBean,	21801L, lstErro);
		super.verificarBean(grupoFontesRecursosBean, 	22301L, lstErro);
		
		// A partir de 2007(passa a existir detalhamento da destinacao
		if(super.isMaiorIgual2007())
			super.verificarBean(detalhamentoDestinacaoBean, 	51302L, lstErro);
		
		receitaarrecadada.setAnomes(anoMes);
		receitaarrecadada.setEspecificacaoreceita(especificacaoReceitaBean);
		receitaarrecadada.setIndicadoruso(indicadorUsoBean);
		receitaarrecadada.setGrupofontesrecurso(grupoFontesRecursosBean);
		receitaarrecadada.setEspecificacaofonterecurso(especificacaoFonteRecursoBean);
		receitaarrecadada.setValorarrecadado(valorArrecadado);
		// Competência comes from the base class, not from the file, and is narrowed from long to
		// int.
		receitaarrecadada.setCompetencia((int)competencia);
		// Before 2007 the reserved text goes into setDetalhamentoFonteRecurso instead of a
		// destination-detail bean.
		if (super.isMaiorIgual2007()) {
			receitaarrecadada.setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoBean);
		} else {
			receitaarrecadada.setDetalhamentoFonteRecurso(reservadoTce);
		}
		
		if (isMaiorIgual2008())
			receitaarrecadada.setTipoDeducaoReceita(tipoDeducaoReceita);
		
		return receitaarrecadada;
	}
	
	/**
	 * Verifica a chave única do bean.
	 */	
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// Key checks, import rule checks and inserts are delegated to receitaArrecadadaBO.
		receitaArrecadadaBO.verificarChaveUnica(bean);
	}
	
	/**
	 * Implementação do método que verifica as regras que necessitam de consulta no DataBase.
	 */		
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException{
		receitaArrecadadaBO.verificarRegraImportacao(bean, lstErro);
	}
	
	/**
	 * Inclui o bean passado como parâmetro.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		receitaArrecadadaBO.insereImportacao(bean);
	}
	
	/**
	 * Builds the cache on the first call, using the competência liberada at that moment, and
	 * returns the same instance afterwards. The Class is looked up by name only once and kept in
	 * the static classeEspecificacaoFonteRecurso for all instances; ClassNotFoundException is
	 * rethrown as NoClassDefFoundError.
	 */
	public TabelaBasicaCacheBO getEspecificacaoFonteRecursoBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (especificacaoFonteRecursoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeEspecificacaoFonteRecurso;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeEspecificacaoFonteRecurso = classe;
			}
			especificacaoFonteRecursoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return especificacaoFonteRecursoBO;
	}
	
	/**
	 * Loads the destination-detail map once, for the sphere type identifier of the gestora unit's
	 * ente and the competência liberada, and reuses it for every later line; gerarBean reads it
	 * with Integer keys.
	 */
	public HashMap getDetalhamentoDestinacaoRecursoBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (detalhamentoDestinacaoRecurso == null) {
			DetalhamentoDestinacaoRecursoBO detalhamentoDestinacaoRecursoBO = new DetalhamentoDestinacaoRecursoBO(super.getSessionID(),this.getIdentificadorUnidadeGestora());
			detalhamentoDestinacaoRecurso = detalhamentoDestinacaoRecursoBO.getCache(this.getUnidadeGestora().getEnte().getTipoEsfera().getIdentificador(), super.getCompetenciaLiberada());
		}
		return detalhamentoDestinacaoRecurso;
	}
	
	
	/**
	 * Shared by all instances; null until the first getEspecificacaoFonteRecursoBO call fills it.
	 */
	static Class classeEspecificacaoFonteRecurso;

}
