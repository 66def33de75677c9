/*
 * Answers the screens' requests for basic-table data: process takes an Entrada, picks a branch by
 * its function name and returns the rows wrapped in a ListTableRetornoOK. Plain lists and code
 * lookups are driven by two static tables, one from function to class and one from function to
 * parameter name and class, built on first use; the remaining functions are handled one by one,
 * some through the detalhamento DAOs and BOs of the unit's esfera. Most branches keep only rows
 * valid at the end of the released competência, and every call closes the BO's Hibernate session
 * in a finally block.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.CausaInvalidez;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoLicenca;
import br.gov.sc.tce.esfinge.common.tabelabasico.OrigemTempoServico;
import br.gov.sc.tce.esfinge.common.tabelabasico.RecursoCreditoAdicional;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDecisaoReintegracao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDependenciaEconomica;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNaturezaPrecatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoOrigemPrecatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProventosDesconto;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoDestinacaoRecurso.DetalhamentoDestinacaoRecursoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoDestinacaoRecurso.DetalhamentoDestinacaoRecursoDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoElementoDespesa.DetalhamentoElementoDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoElementoDespesa.DetalhamentoElementoDespesaDAO;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Order;

/**
 * Implementação dos métodos remotos das consultas às tabelas básicas (listas das telas e
 * busca de uma linha pelo código), válidas na competência liberada da unidade gestora.
 * @see br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager
 */
public class TabelaBasicaImpl extends SfingeManager implements IRemoteManager {

	/** Construtor padrão */
	public TabelaBasicaImpl() throws RemoteException {
		// The base class only stores this name; the dispatcher reaches this class through the
		// class name in acoes.properties.
		super("TabelaBasicaManager");
	}

	/**
	 * Checks run in a fixed order: the lists table, then the lookups table, then the individual
	 * function names; a name found in none ends with error 1305.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// Compared with its SUB_ prefix kept, as the table keys carry it.
		String function = entrada.getFunction();
		// The BO is built for the unit configured in esfinge.properties, not the one in the
		// Entrada.
		TabelaBasicaBO bo = new TabelaBasicaBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());
		try {
			List lista;
			// A hit lists every row of the mapped class valid at the end of the released
			// competência, ordered by code.
			Class classe = (Class) getListas().get(function);
			if (classe != null) {
				// The released competência number (AAAABB) is turned into its end date inside
				// TabelaBasicaBO before the DAO filters by it.
				lista = bo.getAvailableValores(classe, bo.getInstanceCompetencia().getCompetenciaLiberada());
			} else if (getBuscas().containsKey(function)) {
				// parâmetro com o código, classe da tabela básica
				Object[] busca = (Object[]) getBuscas().get(function);
				lista = new ArrayList();
				// The result always has exactly one element, null when no row has that code at the
				// released competência's end; the parameter's value is compared with the codigo
				// property whatever the parameter is named.
				lista.add(bo.getChaveUnica((Class) busca[1], entrada.getParameterInt((String) busca[0])));
			} else if (function.equals("SUB_LIST_DETALHAMENTO_DESTINACAO_RECURSO")) {
				// Rows of the unit's esfera, filtered by the end of the released competência
				// (getData with null).
				lista = new DetalhamentoDestinacaoRecursoDAO(bo.getSessionID()).getAvailableValores(getIdentificadorTipoEsfera(bo), getData(bo, null));
			} else if (function.equals("SUB_GET_DETALHAMENTO_DESTINACAO_RECURSO_BY_CODIGO")) {
				lista = new ArrayList();
				// The cache is rebuilt on every call and keyed by Integer code; an unknown code
				// gives a one-element list holding null.
				lista.add(getDetalhamentosDestinacao(bo).get(new Integer(entrada.getParameterInt("codigoDetalheDestinacao"))));
			} else if (function.equals("SUB_LIST_DETALHE_ELEMENTO_DESPESA")) {
				lista = new DetalhamentoElementoDespesaDAO(bo.getSessionID()).getAvailableValores(getIdentificadorTipoEsfera(bo), getData(bo, null));
				// só os detalhamentos do elemento de despesa escolhido na tela
				long idElementoDespesa = entrada.getParameterLong("elementoDespesa");
				// Walking from the end keeps the indexes of rows not yet visited stable while
				// removing; a parameter of 0 keeps every row. Example: elemento ids 3, 7, 3 with
				// parameter 3 leave the two rows of id 3.
				for (int i = lista.size() - 1; i >= 0; i--) {
					if (idElementoDespesa != 0 && ((DetalhamentoElementoDespesa) lista.get(i)).getElementoDespesa().getId() != idElementoDespesa) {
						lista.remove(i);
					}
				}
			} else if (function.equals("SUB_GET_DETALHAMENTO_ELEMENTO_DESPESA_BY_CODIGO")) {
				lista = new ArrayList();
				// Two-level map: first by elemento code, then by detalhamento code.
				HashMap detalhamentos = (HashMap) getDetalhamentosElemento(bo).get(new Integer(entrada.getParameterInt("codigoElementoDespesa")));
				// An unknown elemento code gives a null element instead of an exception.
				lista.add(detalhamentos == null ? null : detalhamentos.get(new Integer(entrada.getParameterInt("codigoDetalhamentoElemento"))));
			} else if (function.equals("SUB_LIST_TIPO_CERTIDAO_POR_ID")) {
				// Lookup by primary key, not by code and with no validity filter; an absent row
				// gives an empty list, unlike the code lookups, which give one null.
				lista = getPorIdentificador(bo, TipoCertidao.class, entrada.getParameterInt("idTipoCertidao"));
			} else if (function.equals("SUB_TIPO_ATUALIZACAO")) {
				// Same lookup as the next branch, without its date filter.
				lista = getPorIdentificador(bo, TipoAtualizacao.class, entrada.getParameterInt("idTipoAtualizacao"));
			} else if (function.equals("SUB_TIPO_ATUALIZACAO_COMPETENCIA")) {
				lista = getPorIdentificador(bo, TipoAtualizacao.class, entrada.getParameterInt("idTipoAtualizacao"));
				// The competencia parameter is a yyyy-MM-dd date, not an AAAABB number; blank text
				// falls back to the released competência's end.
				Date data = getData(bo, entrada.getParameterString("competencia"));
				// At most one row is in the list; it is dropped when not valid on that date, so
				// the answer may be empty.
				for (int i = lista.size() - 1; i >= 0; i--) {
					if (!isValida((TabelaBasica) lista.get(i), data)) {
						lista.remove(i);
					}
				}
			} else if (function.equals("SUB_LIST_TIPOESFERA")) {
				try {
					// Every esfera type, ordered by code, with no validity filter; the BO's DAO is
					// used only to reach the session.
					lista = bo.getInstanceTabelaBasicaDAO().getHibernateSession().createCriteria(TipoEsfera.class)
						.addOrder(Order.asc("codigo"))
						.list();
				} catch (HibernateException e) {
					// Hibernate failures become 1303, the code the DAOs use.
					throw new SfingeApplicationException(1303, e);
				}
			} else {
				// Same code 1305 the dispatcher uses for a function without a manager.
				throw new SfingeApplicationException(1305);
			}
			// Every branch ends with a List, possibly empty or holding a null, wrapped for the
			// screen.
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			retorno.setListResults(lista);
			return retorno;
		} finally {
			// Runs on return and on every exception; nothing in this method commits.
			bo.closeHibernateSession();
		}
	}

	/**
	 * Detalhamentos da destinação de recursos do tipo de esfera da unidade gestora, válidos na
	 * competência liberada, pelo código.
	 */
	private HashMap getDetalhamentosDestinacao(TabelaBasicaBO bo) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// A new BO and cache on each call, keyed by Integer code as the lookup branch in process
		// reads it.
		DetalhamentoDestinacaoRecursoBO detalhamentoBO = new DetalhamentoDestinacaoRecursoBO(bo.getSessionID(), bo.getIdentificadorUnidadeGestora());
		return detalhamentoBO.getCache(getIdentificadorTipoEsfera(bo), bo.getInstanceCompetencia().getCompetenciaLiberada());
	}

	/**
	 * Detalhamentos do elemento de despesa do tipo de esfera da unidade gestora, válidos na
	 * competência liberada, pelo código do elemento e pelo código do detalhamento.
	 */
	private HashMap getDetalhamentosElemento(TabelaBasicaBO bo) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Outer key elemento code, inner key detalhamento code, as the lookup branch in process
		// reads them.
		DetalhamentoElementoDespesaBO detalhamentoBO = new DetalhamentoElementoDespesaBO(bo.getSessionID(), bo.getIdentificadorUnidadeGestora());
		return detalhamentoBO.getCache(getIdentificadorTipoEsfera(bo), bo.getInstanceCompetencia().getCompetenciaLiberada(), null);
	}

	/**
	 * Tipo de esfera (identificador) do ente da unidade gestora.
	 */
	private int getIdentificadorTipoEsfera(TabelaBasicaBO bo) {
		// The esfera identifier comes from the ente of the BO's unit and is passed to the
		// detalhamento DAOs and BOs.
		return bo.getUnidadeGestora().getEnte().getTipoEsfera().getIdentificador();
	}

	/**
	 * Lista com a linha do identificador informado (vazia se não houver).
	 */
	private List getPorIdentificador(TabelaBasicaBO bo, Class classe, int identificador) throws SfingeApplicationException, SfingeHibernateException {
		List lista = new ArrayList();
		Object linha = bo.getInstanceTabelaBasicaDAO().get(classe, identificador);
		// A missing row is left out, so the list has zero or one element.
		if (linha != null) {
			lista.add(linha);
		}
		return lista;
	}

	/**
	 * Data "aaaa-MM-dd" enviada pela tela; sem ela, o fim da competência liberada.
	 */
	private Date getData(TabelaBasicaBO bo, String data) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Whitespace is trimmed first; null, empty or blank text selects the fallback.
		if (data != null && data.trim().length() > 0) {
			try {
				// Text whose start does not match the pattern raises 1307; parse reads from the
				// start, so characters after a full date are ignored.
				return new SimpleDateFormat("yyyy-MM-dd").parse(data.trim());
			} catch (ParseException e) {
				throw new SfingeApplicationException(1307, e);
			}
		}
		// The same date the branches without a date parameter use.
		return new FrameworkCompetencia(bo.getInstanceCompetencia().getCompetenciaLiberada()).getFinalCompetencia();
	}

	/**
	 * A linha vale na data: ativada até ela (ou sem ativação) e não desativada antes dela.
	 */
	private boolean isValida(TabelaBasica linha, Date data) {
		// Both ends are inclusive: activation or deactivation on the date itself still counts as
		// valid, the same rule as the Criteria filter in the framework TabelaBasicaDAO.
		return (linha.getDataAtivacao() == null || !linha.getDataAtivacao().after(data))
			&& (linha.getDataDesativacao() == null || !linha.getDataDesativacao().before(data));
	}

	/**
	 * Listas das telas: função, classe da tabela básica.
	 */
	private static Hashtable getListas() {
		// Filled on first use and kept in the static field for all instances.
		if (listas == null) {
			listas = new Hashtable();
			// Several function names share a class, such as the _LC and _UG variants, so they
			// return identical lists.
			listas.put("SUB_LIST_CATEGORIA_ECONOMICA", CategoriaEconomicaDespesa.class);
			listas.put("SUB_LIST_CATEGORIA_ECONOMICA_LC", CategoriaEconomicaDespesa.class);
			listas.put("SUB_LIST_CAUSA_INVALIDEZ", CausaInvalidez.class);
			listas.put("SUB_LIST_ELEMENTO_DESPESA", ElementoDespesa.class);
			listas.put("SUB_LIST_ELEMENTO_DESPESA_EMPENHO", ElementoDespesa.class);
			listas.put("SUB_LIST_ELEMENTO_DESPESA_LC", ElementoDespesa.class);
			listas.put("SUB_LIST_ELEMENTO_DESPESA_UG", ElementoDespesa.class);
			listas.put("SUB_LIST_ESPECIFICACAO_FONTE_RECURSO", EspecificacaoFonteRecurso.class);
			listas.put("SUB_LIST_ESPECIFICACAO_RECEITA", EspecificacaoReceita.class);
			listas.put("SUB_LIST_ESTADO_CIVIL", EstadoCivil.class);
			listas.put("SUB_LIST_FUNCAO", Funcao.class);
			listas.put("SUB_LIST_TIPO_FUNCAO", Funcao.class);
			listas.put("SUB_LIST_GRUPO_FONTE_RECURSO", GrupoFontesRecursos.class);
			listas.put("SUB_LIST_GRUPO_NATUREZA", GrupoNaturezaDespesa.class);
			listas.put("SUB_LIST_GRUPO_NATUREZA_LC", GrupoNaturezaDespesa.class);
			listas.put("SUB_LIST_INDICADOR_USO", IndicadorUso.class);
			listas.put("SUB_LIST_MODALIDADE", ModalidadeAplicacao.class);
			listas.put("SUB_LIST_MODALIDADE_LC", ModalidadeAplicacao.class);
			listas.put("SUB_LIST_MODALIDADE_APOSENTADORIA", ModalidadeAposentadoria.class);
			listas.put("SUB_LIST_MODALIDADE_LICITACAO", ModalidadeLicitacao.class);
			listas.put("SUB_LIST_MOTIVO_DESLIGAMENTO", MotivoDesligamento.class);
			listas.put("SUB_LIST_MOTIVO_LICENCA", MotivoLicenca.class);
			listas.put("SUB_LIST_ORIGEM_TEMPO_SERVICO", OrigemTempoServico.class);
			listas.put("SUB_LIST_PROVENTOS_DESCONTO", TipoProventosDesconto.class);
			listas.put("SUB_LIST_RECURSO_CREDITO_ADICIONAL", RecursoCreditoAdicional.class);
			listas.put("SUB_LIST_SEXO", Sexo.class);
			listas.put("SUB_LIST_SUB_FUNCAO", SubFuncao.class);
			listas.put("SUB_LIST_TIPO_SUB_FUNCAO", SubFuncao.class);
			listas.put("SUB_LIST_TIPO_ACAO", TipoAcao.class);
			listas.put("SUB_LIST_TIPO_CARGO", TipoCargo.class);
			listas.put("SUB_LIST_TIPO_CERTIDAO", TipoCertidao.class);
			listas.put("SUB_LIST_TIPO_COMISSAO_EQUIPE_APOIO", TipoComissaoEquipeApoio.class);
			listas.put("SUB_LIST_TIPO_CONVENIO", TipoConvenio.class);
			listas.put("SUB_LIST_TIPO_COTACAO", TipoCotacao.class);
			listas.put("SUB_LIST_TIPO_DECISAO_REINTEGRACAO", TipoDecisaoReintegracao.class);
			listas.put("SUB_LIST_TIPO_DEDUCAO_RECEITA", TipoDeducaoReceita.class);
			listas.put("SUB_LIST_TIPO_DEPENDENCIA_ECONOMICA", TipoDependenciaEconomica.class);
			listas.put("SUB_LIST_TIPO_DESLIGAMENTO", TipoDesligamento.class);
			listas.put("SUB_LIST_TIPO_EDITAL", TipoEdital.class);
			listas.put("SUB_LIST_TIPO_EMPENHO", TipoEmpenho.class);
			listas.put("SUB_LIST_TIPO_INIDONEIDADE", TipoInidoneidade.class);
			listas.put("SUB_LIST_TIPO_NATUREZA_PRECATORIO", TipoNaturezaPrecatorio.class);
			listas.put("SUB_LIST_TIPO_OBJETO_LICITACAO", TipoObjetoLicitacao.class);
			listas.put("SUB_LIST_TIPO_ORIGEM_PRECATORIO", TipoOrigemPrecatorio.class);
			listas.put("SUB_LIST_TIPO_PARTICIPACAO_CONVENIO", TipoParticipacaoConvenio.class);
			listas.put("SUB_LIST_TIPO_PARTICIPACAO_LICITACAO", TipoParticipacaoLicitacao.class);
			listas.put("SUB_LIST_TIPO_PESSOA", TipoPessoa.class);
			listas.put("SUB_LIST_TIPO_PESSOA_EMPENHO", TipoPessoa.class);
			listas.put("SUB_LIST_TIPO_QUADRO", TipoQuadroPessoal.class);
			listas.put("SUB_LIST_TIPO_SITUACAO_LICITACAO", TipoSituacaoLicitacao.class);
			listas.put("SUB_LIST_TP_LICITACAO", TipoLicitacao.class);
		}
		return listas;
	}

	/**
	 * Buscas de uma linha pelo código: função, {parâmetro com o código, classe da tabela básica}.
	 */
	private static Hashtable getBuscas() {
		// Each value is {parameter name, class}; process reads index 0 as the name and index 1 as
		// the class, so the order matters.
		if (buscas == null) {
			buscas = new Hashtable();
			buscas.put("SUB_GET_GRUPO_NATUREZA", new Object[] {"idGrupoNaturezaDespesa", GrupoNaturezaDespesa.class});
			buscas.put("SUB_GET_MODALIDADE_APLICACAO", new Object[] {"idModalidadeAplicacao", ModalidadeAplicacao.class});
			buscas.put("SUB_GET_ELEMENTO_DESPESA", new Object[] {"idElementoDespesa", ElementoDespesa.class});
			buscas.put("SUB_GET_CATEGORIA_ECONOMICA_BY_CODIGO", new Object[] {"codigoCategoriaEconomica", CategoriaEconomicaDespesa.class});
			buscas.put("SUB_GET_ESPECIFICACAO_FONTE_RECURSO_BY_CODIGO", new Object[] {"codigoEspecFonte", EspecificacaoFonteRecurso.class});
			buscas.put("SUB_GET_ESPECIFICACAO_RECEITA_BY_CODIGO", new Object[] {"codigoEspecificacaoReceita", EspecificacaoReceita.class});
			buscas.put("SUB_GET_FUNCAO_BY_CODIGO", new Object[] {"codigoFuncao", Funcao.class});
			buscas.put("SUB_GET_GRUPO_FONTE_RECURSO_BY_CODIGO", new Object[] {"codigoGrupoFonte", GrupoFontesRecursos.class});
			buscas.put("SUB_GET_INDICADOR_USO_BY_CODIGO", new Object[] {"codigoIdUso", IndicadorUso.class});
			buscas.put("SUB_GET_RECURSO_CREDITO_ADICIONAL_BY_CODIGO", new Object[] {"codigoTipoFonteRecursoAberturaCredito", RecursoCreditoAdicional.class});
			buscas.put("SUB_GET_SUB_FUNCAO_BY_CODIGO", new Object[] {"codigoSubFuncao", SubFuncao.class});
			buscas.put("SUB_GET_TIPO_DEDUCAO_RECEITA_BY_CODIGO", new Object[] {"codigoTipoDeducaoReceita", TipoDeducaoReceita.class});
			// Handled like the _BY_CODIGO entries despite its different name.
			buscas.put("SUB_TIPOACAO_CHAVEUNICA", new Object[] {"codigoTipoAcao", TipoAcao.class});
		}
		return buscas;
	}

	/**
	 * Function name to basic-table class; null until getListas first runs.
	 */
	private static Hashtable listas = null;

	/**
	 * Function name to {parameter name, class}; null until getBuscas first runs.
	 */
	private static Hashtable buscas = null;
}
