/*
 * Defines what a convenio object must offer: long constants named MSG_..., getter and setter pairs
 * for its dates, texts, amount, type, legal text and identifiers, and check methods that report a
 * broken rule by throwing SfingeValidateException. Interface fields are implicitly static and
 * final, so each constant is a fixed compile-time value, and classes that use one keep the old
 * value until they are recompiled. The check methods take no arguments, so any record data they
 * examine has to be set on the object through the setters before they are called. Two methods
 * return column names and values as string arrays.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.util.Date;

public interface IConvenio {
	/**
	 * The constants from here down to MSG_CONVENIO_INTEGRIDADE_EMPENHO run consecutively from 2202
	 * to 2218, while the ones after them sit in other, unrelated ranges.
	 */
	public static long MSG_DESCRICAO_OBJETO_OBRIGATORIO = 2202L;
	public static long MSG_NOME_RESPONSAVEL_OBRIGATORIO = 2203L;
	public static long MSG_DATA_ASSINATURA_OBRIGATORIO = 2204L;
	public static long MSG_DATA_FIM_VIGENCIA_OBRIGATORIO = 2205L;
	public static long MSG_VALOR_CONVENIO_OBRIGATORIO = 2206L;
	public static long MSG_DATA_LEI_AUTORIZATIVA_OBRIGATORIO = 2207L;
	public static long MSG_DATA_AUTORIZACAO_EXEC_OBRIGATORIO = 2208L;
	public static long MSG_TIPO_CONVENIO_OBRIGATORIO = 2209L;
	public static long MSG_TEXTO_JURIDICO_OBRIGATORIO = 2210L;
	public static long MSG_DATA_AUTORIZACAO_EXEC_INVALIDO = 2211L;
	public static long MSG_DATA_ASSINATURA_INVALIDO = 2212L;
	public static long MSG_DATA_FIM_VIGENCIA_INVALIDO = 2213L;
	public static long MSG_CONVENIO_INSERIDO_SUCESSO = 2214L;
	public static long MSG_CONVENIO_ERRO_UNICIDADE = 2215L;
	public static long MSG_CONVENIO_ALTERADO_SUCESSO = 2216L;
	public static long MSG_CONVENIO_EXCLUIDO_SUCESSO = 2217L;
	public static long MSG_CONVENIO_INTEGRIDADE_EMPENHO = 2218L;
	
	/**
	 * Mensagem que indica que o(s) registro(s) não foi(foram) localizado(s).
	 */
	public static long MSG_REGISTRO_NAO_ENCONTRADO = 1029L;
	public static long MSG_VERIFICA_CERT_NEGATIVAS_CONVENIOS = 51239L;	
	public static long MSG_ERROVERIFICA_CERT_NEGATIVAS_CONVENIOS = 51240L;
	
    public static long MSG_AUSENCIA_PARTICIPANTE_CONVENIO = 51241L;
    
    // Mensagem de erro na integridade do convênio
    public static long MSG_ERRO_INTEGRIDADE_CONVENIO_SUPERIOR = 1676L;
	
    public static long MSG_EXISTEM_CONVENIOS_ASSOCIADOS = 51349L;
    
    public static long MSG_DATA_FIM_VIGENCIA_MENOR_DATA_ASSINATURA = 51475L;	
	
	
	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDataAssinatura();

	public void setDataAssinatura(Date data);

	public Date getDataAutorizacaoExecutivo();

	public void setDataAutorizacaoExecutivo(Date dataAutorizacaoExecutivo);

	public Date getDataFimVigencia();

	/**
	 * The parameter is named dataExtincao, yet this is the setter paired with getDataFimVigencia.
	 */
	public void setDataFimVigencia(Date dataExtincao);

	public String getDescricaoObjeto();

	public void setDescricaoObjeto(String descricaoObjeto);

	public long getId();

	public void setId(long id);

	public String getNomeResponsavelJuridico();

	public void setNomeResponsavelJuridico(String nomeResponsavelJuridico);

	public String getNumeroConvenio();

	public void setNumeroConvenio(String numeroConvenio);

	public TextoJuridico getTextoJuridico();

	public void setTextoJuridico(TextoJuridico textoJuridico);

	public TipoConvenio getTipoConvenio();

	public void setTipoConvenio(TipoConvenio tipoConvenio);

	public double getValorConvenio();

	public void setValorConvenio(double valorConvenio);

	/**
	 * Only a setter is declared, with no matching getter, and its long parameter is named receita.
	 */
	public void setEsferaEnte(long receita);

	/**
	 * Competence dates pass as String rather than Date, so parsing and format are left to the
	 * implementation; this setter has no getter of the same name.
	 */
	public void setDataCompetencia(String string);

	public String getDataInicioCompetencia();

	public void setDataInicioCompetencia(String dataInicioCompetencia);
	
	public int getIdentificador();

	public void setIdentificador(int identificador);

	/**
	 * Only a getter is declared for this String; there is no setter.
	 */
	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	public void validate() throws SfingeValidateException;
	
	public void verificaEsferaEnte() throws SfingeValidateException;
	
	public void DtAssinaturaMenorIgualMesAnoCompetencia() throws SfingeValidateException;
	
	public void DtCompetenciaMenorIgualDtFimVigencia() throws SfingeValidateException;
	
	/**
	 * Column names and row values come from separate calls, and the interface does not tie the two
	 * array lengths together, so a caller that pairs them by index relies on the implementation
	 * keeping them aligned.
	 */
	public String[] getColumnNamesForTable();
	
	public String[] getValuesForTable();
	
}
