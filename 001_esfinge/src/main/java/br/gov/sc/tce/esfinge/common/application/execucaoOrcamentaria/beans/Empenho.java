/*
 * Represents one budget commitment (empenho), holding the creditor, amount, date, budget
 * classification codes, funding source and links to a contract, an agreement and a procurement
 * process. It renders itself as a five-column table row and checks itself in validate(). Three
 * setters record in bln* flags that a code was supplied, and validate() reads those flags to tell
 * an unset field from a zero. validate() checks fields in a fixed order and throws at the first
 * failure. It also changes the object, dropping linked contract, agreement and process objects
 * whose id is not positive.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class Empenho implements Serializable, IListTableObject, IObjectIdentifier, IEmpenho {
	private static final long serialVersionUID = 1L;
	/**
	 * Five column widths, paired by position with the five header strings of
	 * getColumnNamesForTable and the five cells of getValuesForTable; changing the column count
	 * means changing all three together.
	 */
	public static final int[] TAMANHO_COLUNA = { 150, 200, 150, 250, 250 };

	private long id; // Utilizado como chave única
	private long numeroEmpenho;
	private double valorEmpenho = 0;
	private String descricaoHistorico = null;
	private Date dataEmpenho;
	private String nomeCredor = null;
	private long codigoCicCredor;
	private boolean indicativoPrestacaoContas;
	private boolean indicativoRegularizacaoOrcamentaria;
	private int codigoUnidadeOrcamentaria;
	private Integer numeroProjetoAtividade;
	private int competencia;

	private CategoriaEconomicaDespesa categoriaEconomicaDespesa;

	private GrupoNaturezaDespesa grupoNaturezaDespesa;
	private ModalidadeAplicacao modalidadeAplicacao;
	private ElementoDespesa elementoDespesa;

	private IndicadorUso indicadorUso;
	private GrupoFontesRecursos grupoFontesRecursos;
	private EspecificacaoFonteRecurso especificacaoFonteRecurso;
	
	private DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso;
	private DetalhamentoElementoDespesa detalhamentoElementoDespesa;
	
	private TipoAcao tipoAcao;
	private TipoEmpenho tipoEmpenho;
	private Contrato contrato;
	private Convenio convenio;
	private ProcessoLicitatorio processoLicitatorio;
	private TipoPessoa tipoPessoa;
	/**
	 * Another Empenho referenced by this one; it is copied by clone and not checked by validate.
	 */
	private Empenho empenho;
	
	private int identificadorUnidadeGestora;

	/**
	 * Each flag starts false and only its setter turns it on, so validate() can accept a zero code
	 * that was really set.
	 */
	private boolean blnNumeroEmpenho = false;
	private boolean blnCodigoCicCredor = false;
	private boolean blnCodUnidOrcamentaria = false;

	private String processoLicitatorioOutraUG; //unidade orçamentária e número do edital de outra UG, separados por '#'
	
	/**
	 * validate() requires this to be true regardless of the value of indicativoPrestacaoContas, so
	 * callers must set it once the yes/no answer has been given.
	 */
	private boolean indPrestacaoContrasSelecionado = false;
	
	public void setIndPrestacaoContrasSelecionado(boolean indPrestacaoContras){
		this.indPrestacaoContrasSelecionado = indPrestacaoContras;
	}
	
	public boolean getIndPrestacaoContrasSelecionado(){
		return this.indPrestacaoContrasSelecionado;
	}

	public CategoriaEconomicaDespesa getCategoriaEconomicaDespesa() {
		return categoriaEconomicaDespesa;
	}

	public void setCategoriaEconomicaDespesa(CategoriaEconomicaDespesa categoriaEconomicaDespesa) {
		this.categoriaEconomicaDespesa = categoriaEconomicaDespesa;
	}

	public long getCodigoCicCredor() {
		return codigoCicCredor;
	}

	public void setCodigoCicCredor(long codigoCicCredor) {
		this.codigoCicCredor = codigoCicCredor;
		// Unlike the other two flagged setters, this one sets the flag even for zero, so an
		// explicit setCodigoCicCredor(0) passes the required-field check in validate().
		blnCodigoCicCredor = true;
	}

	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
		// Zero does not set the flag, but an earlier nonzero value leaves it on; setting 5 then 0
		// makes validate() accept the zero code.
		if (codigoUnidadeOrcamentaria != 0) {
			blnCodUnidOrcamentaria = true;
		}
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Contrato getContrato() {
		return contrato;
	}

	public void setContrato(Contrato contrato) {
		this.contrato = contrato;
	}

	public Convenio getConvenio() {
		return convenio;
	}

	public void setConvenio(Convenio convenio) {
		this.convenio = convenio;
	}

	public Date getDataEmpenho() {
		return dataEmpenho;
	}

	public void setDataEmpenho(Date dataEmpenho) {
		this.dataEmpenho = dataEmpenho;
	}

	public String getDescricaoHistorico() {
		return descricaoHistorico;
	}

	public void setDescricaoHistorico(String descricaoHistorico) {
		this.descricaoHistorico = descricaoHistorico;
	}

	public ElementoDespesa getElementoDespesa() {
		return elementoDespesa;
	}

	public void setElementoDespesa(ElementoDespesa elementoDespesa) {
		this.elementoDespesa = elementoDespesa;
	}

	public Empenho getEmpenho() {
		return empenho;
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public EspecificacaoFonteRecurso getEspecificacaoFonteRecurso() {
		return especificacaoFonteRecurso;
	}

	public void setEspecificacaoFonteRecurso(EspecificacaoFonteRecurso especificacaoFonteRecurso) {
		this.especificacaoFonteRecurso = especificacaoFonteRecurso;
	}

	public GrupoFontesRecursos getGrupoFontesRecursos() {
		return grupoFontesRecursos;
	}

	public void setGrupoFontesRecursos(GrupoFontesRecursos grupoFontesRecursos) {
		this.grupoFontesRecursos = grupoFontesRecursos;
	}

	public GrupoNaturezaDespesa getGrupoNaturezaDespesa() {
		return grupoNaturezaDespesa;
	}

	public void setGrupoNaturezaDespesa(GrupoNaturezaDespesa grupoNaturezaDespesa) {
		this.grupoNaturezaDespesa = grupoNaturezaDespesa;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public IndicadorUso getIndicadorUso() {
		return indicadorUso;
	}

	public void setIndicadorUso(IndicadorUso indicadorUso) {
		this.indicadorUso = indicadorUso;
	}

	public boolean isIndicativoPrestacaoContas() {
		return indicativoPrestacaoContas;
	}

	public void setIndicativoPrestacaoContas(boolean indicativoPrestacaoContas) {
		this.indicativoPrestacaoContas = indicativoPrestacaoContas;
	}

	public boolean isIndicativoRegularizacaoOrcamentaria() {
		return indicativoRegularizacaoOrcamentaria;
	}

	public void setIndicativoRegularizacaoOrcamentaria(boolean indicativoRegularizacaoOrcamentaria) {
		this.indicativoRegularizacaoOrcamentaria = indicativoRegularizacaoOrcamentaria;
	}

	public ModalidadeAplicacao getModalidadeAplicacao() {
		return modalidadeAplicacao;
	}

	public void setModalidadeAplicacao(ModalidadeAplicacao modalidadeAplicacao) {
		this.modalidadeAplicacao = modalidadeAplicacao;
	}

	public String getNomeCredor() {
		return nomeCredor;
	}

	public void setNomeCredor(String nomeCredor) {
		this.nomeCredor = nomeCredor;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
		// Same rule as the budget unit code: the flag records only nonzero values and is never
		// reset.
		if (numeroEmpenho != 0) {
			blnNumeroEmpenho = true;
		}
	}

	public Integer getNumeroProjetoAtividade() {
		return numeroProjetoAtividade;
	}

	public void setNumeroProjetoAtividade(Integer numeroProjetoAtividade) {
		this.numeroProjetoAtividade = numeroProjetoAtividade;
	}

	/**
	 * Boxing the primitive means the field is never null after this call, so validate() accepts
	 * even 0 as a project/activity number.
	 */
	public void setNumeroProjetoAtividade(int numeroProjetoAtividade) {
		this.setNumeroProjetoAtividade(new Integer(numeroProjetoAtividade));
	}

	public ProcessoLicitatorio getProcessoLicitatorio() {
		return processoLicitatorio;
	}

	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) {
		this.processoLicitatorio = processoLicitatorio;
	}

	public TipoAcao getTipoAcao() {
		return tipoAcao;
	}

	public void setTipoAcao(TipoAcao tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public TipoEmpenho getTipoEmpenho() {
		return tipoEmpenho;
	}

	public void setTipoEmpenho(TipoEmpenho tipoEmpenho) {
		this.tipoEmpenho = tipoEmpenho;
	}

	public TipoPessoa getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(TipoPessoa tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public double getValorEmpenho() {
		return valorEmpenho;
	}

	public void setValorEmpenho(double valorEmpenho) {
		this.valorEmpenho = valorEmpenho;
	}

	public String[] getColumnNamesForTable() {
		// Header strings, matched by position to getValuesForTable and TAMANHO_COLUNA.
		return new String[] { "Empenho.1", "Empenho.2", "Empenho.3", "Empenho.4", "Empenho.5" };
	}

	/**
	 * Builds the five table cells in the same order as getColumnNamesForTable and TAMANHO_COLUNA.
	 * Missing codes become empty slots but keep their separators. For example, economic category 3,
	 * expense group 4 and no modality or element give "3/4//".
	 */
	public String[] getValuesForTable() {
		StringBuffer dotacao = new StringBuffer();
		StringBuffer fonteRecurso = new StringBuffer();

		dotacao.append(getCategoriaEconomicaDespesa() == null ? "" : String.valueOf(getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica())).append("/");
		dotacao.append(getGrupoNaturezaDespesa() == null ? "" : String.valueOf(getGrupoNaturezaDespesa().getCodigoGrupoNatureza())).append("/");
		dotacao.append(getModalidadeAplicacao() == null ? "" : String.valueOf(getModalidadeAplicacao().getCodigoModalidadeAplicacao())).append("/");
		dotacao.append(getElementoDespesa() == null ? "" : String.valueOf(getElementoDespesa().getCodigoElemento()));

		fonteRecurso.append(getIndicadorUso() == null ? "" : String.valueOf(getIndicadorUso().getCodigoIndicadorUso())).append("/");
		fonteRecurso.append(getGrupoFontesRecursos() == null ? "" : String.valueOf(getGrupoFontesRecursos().getCodigoGrupoFontesRecursos())).append("/");
		fonteRecurso.append(getEspecificacaoFonteRecurso() == null ? "" : String.valueOf(getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso()));

		// The unit and commitment number print as plain numbers, so unset ones show as "0"; the
		// date is passed to Util.formataDataDDMMAAAA even when null.
		return new String[] { String.valueOf(getCodigoUnidadeOrcamentaria()), String.valueOf(getNumeroEmpenho()), Util.formataDataDDMMAAAA(getDataEmpenho()), dotacao.toString(), fonteRecurso.toString() };
	}

	public DetalhamentoDestinacaoRecurso getDetalhamentoDestinacaoRecurso() {
		return detalhamentoDestinacaoRecurso;
	}

	public void setDetalhamentoDestinacaoRecurso(DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso) {
		this.detalhamentoDestinacaoRecurso = detalhamentoDestinacaoRecurso;
	}

	public int getIdentificador() {
		// Narrows the long key to int, so ids above Integer.MAX_VALUE wrap; for example 4294967297
		// becomes 1.
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		id = identificador;
	}

	public String getIdentificadorAttributeName() {
		// Names the field that carries the identifier, matching the id field above rather than a
		// separate attribute.
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Throws at the first failed rule, so callers see one message per call. It is not read-only:
	 * an attached contract, agreement or process with a non-positive id is set to null. A second
	 * call on the same object then fails at the contract check, because the contract is now null.
	 */
	public void validate() throws SfingeValidateException {

		// Fails only when the code is zero and no nonzero value was ever set.
		if ((getCodigoUnidadeOrcamentaria() == 0) && (!blnCodUnidOrcamentaria)) {
			throw new SfingeValidateException(MSG_COD_UNIDADE_ORCAMENTARIA_OBRIGATORIO);
		}

		if ((getNumeroEmpenho() == 0) && (!blnNumeroEmpenho)) {
			throw new SfingeValidateException(MSG_NUMERO_EMPENHO_OBRIGATORIO);
		}

		if (getDataEmpenho() == null) {
			throw new SfingeValidateException(MSG_DATA_EMPENHO_OBRIGATORIO);
		}

		// The commitment date must fit the period held in competencia, as judged by
		// Util.verificaPeriodoCompetencia; competencia is compared here as a six-digit year-month
		// number such as 200701.
		if (!Util.verificaPeriodoCompetencia(competencia, getDataEmpenho())) {
			throw new SfingeValidateException(MSG_DATA_EMPENHO_FORA_COMPETENCIA);
		}

		if (getDataEmpenho() != null) {
			DateUtils.verificarData(getDataEmpenho(), "Data do empenho");
		}

		if (getTipoEmpenho() == null) {
			throw new SfingeValidateException(MSG_TIPO_EMPENHO_OBRIGATORIO);
		}

		// Checks that the accountability indicator was chosen, not what it was set to.
		if (!this.getIndPrestacaoContrasSelecionado()) {
			throw new SfingeValidateException(MSG_IND_PRESTACAO_CONTAS_OBRIGATORIO);
		}

		if (getTipoAcao() == null) {
			throw new SfingeValidateException(MSG_TIPO_ACAO_OBRIGATORIO);
		}

		if (getNumeroProjetoAtividade() == null) {
			throw new SfingeValidateException(MSG_NUMERO_PROJETO_ATIVIDADE_OBRIGATORIO);
		}

		if (getCategoriaEconomicaDespesa() == null) {
			throw new SfingeValidateException(MSG_IDEN_CATEGORIA_ECONOMICA_OBRIGATORIO);
		}

		if (getGrupoNaturezaDespesa() == null) {
			throw new SfingeValidateException(MSG_IDEN_GRUPO_NATUREZA_OBRIGATORIO);
		}

		if (getModalidadeAplicacao() == null) {
			throw new SfingeValidateException(MSG_IDEN_MODALIDADE_APLICACAO_OBRIGATORIO);
		}

		if (getElementoDespesa() == null) {
			throw new SfingeValidateException(MSG_IDEN_ELEMENTO_DESPESA_OBRIGATORIO);
		}

		if (getIndicadorUso() == null) {
			throw new SfingeValidateException(MSG_IDEN_INDICADOR_USO_OBRIGATORIO);
		}

		if (getGrupoFontesRecursos() == null) {
			throw new SfingeValidateException(MSG_IDEN_GRUPO_FONTES_OBRIGATORIO);
		}

		if (getEspecificacaoFonteRecurso() == null) {
			throw new SfingeValidateException(MSG_IDEN_ESPEC_FONTES_OBRIGATORIO);
		}

		// The destination-of-funds detail is required only from competencia 200701 on; earlier
		// periods skip it.
		if (competencia >= 200701) {
			if (getDetalhamentoDestinacaoRecurso() == null) {
				throw new SfingeValidateException(MSG_IDEN_DETAL_DESTINACAO_RECURSO_OBRIGATORIO);
			}
		}

		// An empty name fails, but a name made only of spaces passes, unlike the history check
		// below, which trims.
		if (getNomeCredor() == null || getNomeCredor().equals("")) {
			throw new SfingeValidateException(MSG_NOME_CREDOR_OBRIGATORIO);
		}

		if (getTipoPessoa() == null) {
			throw new SfingeValidateException(MSG_TIPO_PESSOA_OBRIGATORIO);
		}

		// A zero CIC passes here if setCodigoCicCredor was called, but the CPF/CGC checks below
		// still see the zero.
		if ((getCodigoCicCredor() == 0) && (!blnCodigoCicCredor)) {
			throw new SfingeValidateException(MSG_CODIGO_CIC_CREDOR_OBRIGATORIO);
		}

		// Person type code 1 validates the number as a CPF and code 2 as a CGC; any other code
		// skips the document check. Long.toString gives the number without leading zeros.
		if (getTipoPessoa().getCodigoTipoPessoa() == 1) {
			if (!Util.validaCPF(Long.toString(codigoCicCredor))) {
				throw new SfingeValidateException(MSG_CIC_INVALIDO);
			}
		} else if (getTipoPessoa().getCodigoTipoPessoa() == 2) {
			if (!Util.validaCGC(Long.toString(codigoCicCredor))) {
				throw new SfingeValidateException(MSG_CIC_INVALIDO);
			}
		}

		// Before 201101 a procurement process object is mandatory. From 201101 a free-text
		// reference to another unit's process is accepted instead, as long as it is not empty. For
		// example, competencia 201105 with "12#345" and no process passes.
		if (this.getProcessoLicitatorio() == null) {
			
			if (competencia < 201101) {
				throw new SfingeValidateException(2703);
			} else {
				//Deve aceitar um código de uma outra UG
				if (this.getProcessoLicitatorioOutraUG() == null || this.getProcessoLicitatorioOutraUG().equalsIgnoreCase("")) {
					throw new SfingeValidateException(2703);
				}
				
			}
		}

		// A contract object must always be attached; one with id zero or negative is cleared after
		// this check passes, so callers can attach a placeholder to mean "none".
		if (this.getContrato() == null) {
			throw new SfingeValidateException(1548);
		} else if (this.getContrato().getId() <= 0) {
			this.setContrato(null);
		}

		// Same rule as the contract: the agreement object must be present, and a non-positive id
		// clears it.
		if (this.getConvenio() == null) {
			throw new SfingeValidateException(2209);
		} else if (this.getConvenio().getId() <= 0) {
			this.setConvenio(null);
		}

		// Unlike the creditor name, the history is trimmed, so a value made only of blanks fails
		// with 5229.
		if ((this.getDescricaoHistorico() == null) || (this.getDescricaoHistorico().trim().equals(""))) {
			throw new SfingeValidateException(5229);
		}

		// The element-of-expense detail depends on the period. From 200901 it is required unless
		// the element code is 11 or the modality code is 71. In 2008 periods it is always
		// required, and before 200801 it is never required. For example, 200905 with element 30
		// and modality 90 requires it, but element 11 does not.
		if (competencia >= 200901) {
			if (getElementoDespesa().getCodigoElemento() != 11) {
				if (getModalidadeAplicacao().getCodigo() != 71) {
					// Obrigatorio
					if (getDetalhamentoElementoDespesa() == null) {
						throw new SfingeValidateException(MSG_IDEN_DETAL_ELEMENTO_DESPESA);
					}
				}
			}
		} else if (competencia >= 200801) {
			if (getDetalhamentoElementoDespesa() == null) {
				throw new SfingeValidateException(MSG_IDEN_DETAL_ELEMENTO_DESPESA);
			}
		}
		
		// Runs last, after the null-process check above, so a process with id -1 has already
		// passed that check and is only handled here.
		this.validateUnidadeOrcamentariaENumeroEdital();

	}
	
	/**
	 * Called only from the end of validate(); it may throw and it may null the process reference.
	 */
	private void validateUnidadeOrcamentariaENumeroEdital() throws SfingeValidateException {
		//Processo licitatório com id -1 representa outra UG: exige unidade orçamentária e número do edital.
		//Processos com id não positivo são descartados.
		if(this.getProcessoLicitatorio() != null){ 
			if(this.getProcessoLicitatorio().getId() == -1){	//Outra UG
				// A reference without '#' yields two empty parts and fails. "12#" fails on the
				// empty edital, "#345" fails on the empty unit, and "12#345" passes.
				if ("".equals(this.getUnidadeOrcamentariaOutraUG()) || "".equals(this.getNumeroEditalOutraUG())) {
					throw new SfingeValidateException(MSG_UNIDADE_ORCAMENTARIA_E_NUMERO_EDITAL_OBRIGATORIOS);
				}
			}
			// Also clears the -1 marker once its other-unit data has been checked, so after
			// validate() the process field holds only real processes or null.
			if(this.getProcessoLicitatorio().getId() <= 0){
				this.setProcessoLicitatorio(null);
			}
		}
		
	}

	/**
	 * Shallow copy: referenced table objects, the contract, the agreement, the process and the
	 * Date are shared with the original. The bln* flags and identificadorUnidadeGestora are not
	 * copied. The clone therefore starts with them at their defaults, and validate() can fail on
	 * the clone even when it passes on the original.
	 */
	public Object clone() {

		Empenho clone = new Empenho();

		clone.id = this.id;
		clone.valorEmpenho = this.valorEmpenho;
		clone.numeroEmpenho = this.numeroEmpenho;
		clone.dataEmpenho = this.dataEmpenho;
		clone.valorEmpenho = this.valorEmpenho;
		clone.nomeCredor = this.nomeCredor;
		clone.codigoCicCredor = this.codigoCicCredor;
		clone.descricaoHistorico = this.descricaoHistorico;
		clone.indicativoPrestacaoContas = this.indicativoPrestacaoContas;
		clone.indicativoRegularizacaoOrcamentaria = this.indicativoRegularizacaoOrcamentaria;
		clone.codigoUnidadeOrcamentaria = this.codigoUnidadeOrcamentaria;
		clone.numeroProjetoAtividade = this.numeroProjetoAtividade;
		clone.competencia = this.competencia;

		clone.categoriaEconomicaDespesa = this.categoriaEconomicaDespesa;

		clone.grupoNaturezaDespesa = this.grupoNaturezaDespesa;
		clone.modalidadeAplicacao = this.modalidadeAplicacao;
		clone.elementoDespesa = this.elementoDespesa;

		clone.indicadorUso = this.indicadorUso;
		clone.grupoFontesRecursos = this.grupoFontesRecursos;
		clone.especificacaoFonteRecurso = this.especificacaoFonteRecurso;

		clone.detalhamentoDestinacaoRecurso = this.detalhamentoDestinacaoRecurso;
		clone.detalhamentoElementoDespesa = this.detalhamentoElementoDespesa;
		clone.indPrestacaoContrasSelecionado = this.indPrestacaoContrasSelecionado;

		clone.tipoAcao = this.tipoAcao;
		clone.tipoEmpenho = this.tipoEmpenho;
		clone.contrato = this.contrato;
		clone.convenio = this.convenio;
		clone.processoLicitatorio = this.processoLicitatorio;

		clone.tipoPessoa = this.tipoPessoa;
		clone.empenho = this.empenho;
		clone.processoLicitatorioOutraUG = this.processoLicitatorioOutraUG;
		
		return clone;
	}

	public String getDetalhamentoFonteRecurso() {
		// Always null; the matching setter ignores its argument, so a value set through the
		// IEmpenho interface is not kept on this class.
		return null;
	}

	public void setDetalhamentoFonteRecurso(String detalhamentoFonteRecurso){}
	
	public DetalhamentoElementoDespesa getDetalhamentoElementoDespesa() {
		return detalhamentoElementoDespesa;
	}

	public void setDetalhamentoElementoDespesa(DetalhamentoElementoDespesa detalhamentoElementoDespesa) {
		this.detalhamentoElementoDespesa = detalhamentoElementoDespesa;
	}

	public String getProcessoLicitatorioOutraUG() {
		return processoLicitatorioOutraUG;
	}

	public void setProcessoLicitatorioOutraUG(String processoLicitatorioOutraUG) {
		this.processoLicitatorioOutraUG = processoLicitatorioOutraUG;
	}
	
	/**
	 * Splits at the first '#': "12#34#5" gives unit "12". Null or a string without '#' gives "".
	 */
	public String getUnidadeOrcamentariaOutraUG() {
		String unidadeOrcamentaria = "";
		if (processoLicitatorioOutraUG != null && processoLicitatorioOutraUG.indexOf("#") != -1) {
			int indexSustenido = processoLicitatorioOutraUG.indexOf("#");
			unidadeOrcamentaria = processoLicitatorioOutraUG.substring(0, indexSustenido);
		}
		return unidadeOrcamentaria;
	}
	
	/**
	 * Takes everything after the first '#': "12#34#5" gives "34#5". "12#" gives "", which
	 * validateUnidadeOrcamentariaENumeroEdital rejects.
	 */
	public String getNumeroEditalOutraUG() {
		String numeroEdital = "";
		if (processoLicitatorioOutraUG != null && processoLicitatorioOutraUG.indexOf("#") != -1) {
			int indexSustenido = processoLicitatorioOutraUG.indexOf("#");
			numeroEdital = processoLicitatorioOutraUG.substring(indexSustenido + 1);
		}
		return numeroEdital;
	}

}
