/*
 * Holds one BloqueioOrcamentario record: its dataBloqueio, valorBloqueado, numeroSequencial,
 * competencia, a ProcessoLicitatorio link, several classification table objects and int codes for
 * the unidade orçamentária and projeto/atividade. Callers fill it through setters, then call
 * validate, which checks the fields in a fixed order and throws SfingeValidateException with the
 * first failing message. The MSG_ constants are not declared here and there are no static imports,
 * so they come from the implemented interfaces. DataBloqueioMenorIgualDataPublicacao is a separate
 * check that reads dtPublicacao, which only setDtPublicacao writes, so that setter must run first.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BloqueioOrcamentario implements Serializable, IObjectIdentifier, IBloqueioOrcamentario {
	private long id;
	private Date dataBloqueio;
	private double valorBloqueado;
	private int numeroSequencial;
	/**
	 * validate compares this numerically against 200701, so it is read as a year-and-month number
	 * ordered like 200612 < 200701.
	 */
	private int competencia;
	private ProcessoLicitatorio processoLicitatorio;
	private ElementoDespesa elementoDespesa;
	private GrupoNaturezaDespesa grupoNaturezaDespesa;
	private GrupoFontesRecursos grupoFontesRecursos;
	private EspecificacaoFonteRecurso especificacaoFonteRecurso;
	private DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso;
	private TipoAcao tipoAcao;
	private IndicadorUso indicadorUso;
	private ModalidadeAplicacao modalidadeAplicacao;
	private CategoriaEconomicaDespesa categoriaEconomicaDespesa;

	/**
	 * Publication date as an eight-digit yyyyMMdd number. DataBloqueioMenorIgualDataPublicacao
	 * compares it with dataBloqueio formatted the same way. If it is left at its default of 0,
	 * that check fails for any date.
	 */
	private long dtPublicacao;

	private int codigoUnidadeOrcamentaria;
	private int codigoProjetoAtividade;	

	private int identificadorUnidadeGestora;

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public DetalhamentoDestinacaoRecurso getDetalhamentoDestinacaoRecurso() {
		return detalhamentoDestinacaoRecurso;
	}

	public void setDetalhamentoDestinacaoRecurso(
			DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso) {
		this.detalhamentoDestinacaoRecurso = detalhamentoDestinacaoRecurso;
	}

	public CategoriaEconomicaDespesa getCategoriaEconomicaDespesa() {
		return categoriaEconomicaDespesa;
	}

	public void setCategoriaEconomicaDespesa(CategoriaEconomicaDespesa categoriaEconomicaDespesa) {
		this.categoriaEconomicaDespesa = categoriaEconomicaDespesa;
	}

	public int getCodigoProjetoAtividade() {
		return codigoProjetoAtividade;
	}

	public void setCodigoProjetoAtividade(int codigoProjetoAtividade) {
		this.codigoProjetoAtividade = codigoProjetoAtividade;
	}

	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
	}

	public Date getDataBloqueio() {
		return dataBloqueio;
	}

	public void setDataBloqueio(Date dataBloqueio) {
		this.dataBloqueio = dataBloqueio;
	}

	public ElementoDespesa getElementoDespesa() {
		return elementoDespesa;
	}

	public void setElementoDespesa(ElementoDespesa elementoDespesa) {
		this.elementoDespesa = elementoDespesa;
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

	public ModalidadeAplicacao getModalidadeAplicacao() {
		return modalidadeAplicacao;
	}

	public void setModalidadeAplicacao(ModalidadeAplicacao modalidadeAplicacao) {
		this.modalidadeAplicacao = modalidadeAplicacao;
	}

	public int getNumeroSequencial() {
		return numeroSequencial;
	}

	public void setNumeroSequencial(int numeroSequencial) {
		this.numeroSequencial = numeroSequencial;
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

	public double getValorBloqueado() {
		return valorBloqueado;
	}

	public void setValorBloqueado(double valorBloqueado) {
		this.valorBloqueado = valorBloqueado;
	}

	/**
	 * Narrows the long id to int, so ids above Integer.MAX_VALUE wrap to a different, possibly
	 * negative, value. setIdentificador widens back to long without loss.
	 */
	public int getIdentificador() {
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;		
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public void setDtPublicacao(long dtPublicacao) {
		this.dtPublicacao = dtPublicacao;
	}	

	/**
	 * Checks run top to bottom and stop at the first failure, so each call reports at most one
	 * message. Numeric codes and table ids use 0 as the unset value.
	 */
	public void validate() throws SfingeValidateException {
		
		if (numeroSequencial == 0)
			throw new SfingeValidateException(MSG_NUMERO_SEQUENCIAL_OBRIGATORIO);
		if (codigoUnidadeOrcamentaria == 0)
			throw new SfingeValidateException(MSG_UNIDADE_ORCAMENTARIA_OBRIGATORIO);
		// tipoAcao, and the other table objects checked through getId below, are dereferenced
		// directly. They must be non-null before validate, and only an id of 0 is reported as
		// missing.
		if (tipoAcao.getId() == 0)
			throw new SfingeValidateException(MSG_TIPO_ACAO_OBRIGATORIO);
		if (codigoProjetoAtividade == 0)
			throw new SfingeValidateException(MSG_PROJETO_ATIVIDADE_OBRIGATORIO);
		if (indicadorUso.getId() == 0)
			throw new SfingeValidateException(MSG_INDICADOR_USO_OBRIGATORIO);
		if (grupoFontesRecursos.getId() == 0)
			throw new SfingeValidateException(MSG_GRUPO_FONTES_RECURSOS_OBRIGATORIO);
		// Checked only for null, not for an id of 0, so any set object passes.
		if (especificacaoFonteRecurso == null)
			throw new SfingeValidateException(MSG_ESPECIFICACAO_FONTE_RECURSO_OBRIGATORIO);
		
		// A partir da competência 200701 o detalhamento da destinação é obrigatório
		if( competencia >= 200701 ) {
			// For example, competencia 200612 skips this check and may leave the field null, while
			// 200701 or later throws when it is null. Only presence is checked, not its id.
			if(detalhamentoDestinacaoRecurso == null)
				throw new SfingeValidateException(MSG_IDEN_DETAL_DESTINACAO_RECURSO_OBRIGATORIO);
		}
		
		if (categoriaEconomicaDespesa.getId() == 0)
			throw new SfingeValidateException(MSG_CATEGORIA_ECONOMICA_DESPESA_OBRIGATORIO);
		if (grupoNaturezaDespesa.getId() == 0)
			throw new SfingeValidateException(MSG_GRUPO_NATUREZA_DESPESA_OBRIGATORIO);
		if (modalidadeAplicacao.getId() == 0)
			throw new SfingeValidateException(MSG_MODALIDADE_APLICACAO_OBRIGATORIO);
		if (elementoDespesa.getId() == 0)
			throw new SfingeValidateException(MSG_ELEMENTO_DESPESA_OBRIGATORIO);

		if (dataBloqueio == null)
			throw new SfingeValidateException(MSG_DATA_BLOQUEIO_OBRIGATORIO);
		// The date is known to be non-null here because of the throw above. Further checks are
		// delegated to DateUtils.verificarData with the label "Bloqueio".
		if(dataBloqueio!=null){
			DateUtils.verificarData(dataBloqueio, "Bloqueio");
		}
		// Only an exact 0.0 is rejected. A negative value or a small nonzero value such as 0.001
		// passes.
		if (valorBloqueado == 0)
			throw new SfingeValidateException(MSG_VALOR_BLOQUEADO_OBRIGATORIO);
		// Runs last, once dataBloqueio is known non-null. It fails when
		// Util.isDataMaiorFimPeriodoCompetencia returns true for competencia and dataBloqueio.
		if (Util.isDataMaiorFimPeriodoCompetencia(this.competencia, dataBloqueio))
			throw new SfingeValidateException(MSG_DATA_BLOQUEIO_SUPERIOR_COMPETENCIA);

	}

	
	/**
	 * validate does not call this. It needs a non-null dataBloqueio, which is formatted without a
	 * check, and a dtPublicacao already set.
	 */
	public void DataBloqueioMenorIgualDataPublicacao() throws SfingeValidateException{
		// A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
		// It formats in the default time zone.
		SimpleDateFormat formatYyyyMmDd = new SimpleDateFormat("yyyyMMdd");
		// yyyyMMdd digits read as a number equal year*10000 + month*100 + day, so numeric order
		// matches calendar order and a plain long comparison works.
		long dtBloqueio = Long.parseLong(formatYyyyMmDd.format(this.dataBloqueio));

		// Only a strictly later bloqueio fails. The same day as publication passes.
		if (dtBloqueio > this.dtPublicacao)
			throw new SfingeValidateException(MSG_DATA_BLOQUEIO_INVALIDO);
	}

}
