package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bean for a contest record. Validation is done by validate, which checks the legal text, the
 * edital type, the dates and the percentage, in that order, and stops at the first failure.
 */
public class Concurso implements Serializable, IObjectIdentifier, IConcurso, IListTableObject { 
	
	private long id = 0;
	private Date dataHomologacaoResultado = null;
	private Date dataValidadeConcurso = null;
	private Date dataProrrogavelConcurso = null;
	private double valorPercentualVagasPortadorDeficiencia = 0;	
	private long competencia = 0;
	
	private TipoEdital tipoEdital; 
	private TextoJuridico textoJuridico;
	
	private int identificadorUnidadeGestora = 0;
	
	/**
	 * @return the identificador
	 */
	public int getIdentificador() {
		// Narrows the long id to int, so ids above Integer.MAX_VALUE come back truncated.
		return (int)id;
	}
	
	public String getIdentificadorAttributeName(){
		return "id";
	}
	
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	/**
	 * @param identificador the identificador to set
	 */
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * @return Retorna o competencia.
	 */
	public long getCompetencia() {
		return competencia;
	}
	/**
	 * @param competencia O competencia a ser configurado.
	 */
	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}
	/**
	 * @return Returns the dataHomologacaoResultado.
	 */
	public Date getDataHomologacaoResultado() {
		return dataHomologacaoResultado;
	}
	/**
	 * @param dataHomologacaoResultado The dataHomologacaoResultado to set.
	 */
	public void setDataHomologacaoResultado(Date dataHomologacaoResultado) {
		this.dataHomologacaoResultado = dataHomologacaoResultado;
	}
	/**
	 * @return Returns the dataProrrogavelConcurso.
	 */
	public Date getDataProrrogavelConcurso() {
		return dataProrrogavelConcurso;
	}
	/**
	 * @param dataProrrogavelConcurso The dataProrrogavelConcurso to set.
	 */
	public void setDataProrrogavelConcurso(Date dataProrrogavelConcurso) {
		this.dataProrrogavelConcurso = dataProrrogavelConcurso;
	}
	/**
	 * @return Returns the dataValidadeConcurso.
	 */
	public Date getDataValidadeConcurso() {
		return dataValidadeConcurso;
	}
	/**
	 * @param dataValidadeConcurso The dataValidadeConcurso to set.
	 */
	public void setDataValidadeConcurso(Date dataValidadeConcurso) {
		this.dataValidadeConcurso = dataValidadeConcurso;
	}
	
	/**
	 * @return Returns the id.
	 */
	public long getId() {
		return id;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(long id) {
		this.id = id;
	}
	
	/**
	 * @return Returns the textoJuridico.
	 */
	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	}
	/**
	 * @param textoJuridico The textoJuridico to set.
	 */
	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}
	/**
	 * @return Returns the tipoEdital.
	 */
	public TipoEdital getTipoEdital() {
		return tipoEdital;
	}
	/**
	 * @param tipoEdital The tipoEdital to set.
	 */
	public void setTipoEdital(TipoEdital tipoEdital) {
		this.tipoEdital = tipoEdital;
	}
	/**
	 * @return Returns the valorPercentualVagasPortadorDeficiencia.
	 */
	public double getValorPercentualVagasPortadorDeficiencia() {
		return valorPercentualVagasPortadorDeficiencia;
	}
	/**
	 * @param valorPercentualVagasPortadorDeficiencia The valorPercentualVagasPortadorDeficiencia to set.
	 */
	public void setValorPercentualVagasPortadorDeficiencia(double valorPercentualVagasPortadorDeficiencia) {
		this.valorPercentualVagasPortadorDeficiencia = valorPercentualVagasPortadorDeficiencia;
	}
	
	/**
	 * dataCompetencia must have at least 10 characters. Characters 0-3, 5-6 and 8-9 are joined as
	 * digits, so "2010-03-15" gives 20100315. A shorter string throws
	 * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
	 */
	public void validate(String dataCompetencia) throws SfingeValidateException {
		SimpleDateFormat formatYyyyMmDd = new SimpleDateFormat("yyyyMMdd");
		
		if (this.textoJuridico == null){
			throw new SfingeValidateException(MSG_TEXTO_JURIDICO_OBRIGATORIO);
		}
		
		if (this.tipoEdital == null) {
			throw new SfingeValidateException(MSG_TIPO_EDITAL_OBRIGATORIO);
		}
		
		/* Garante que a data de competência seja numérica; lança exceção caso contrário. */
		Long.parseLong(new StringBuffer(
									 String.valueOf(dataCompetencia.substring(0, 4)))
									 .append(dataCompetencia.substring(5, 7))
									 .append(dataCompetencia.substring(8, 10)).toString()
								);
		
		// Each date becomes a yyyyMMdd number, for example 15 March 2010 becomes 20100315. That
		// makes the < comparisons below match calendar order. A null date becomes 0.
		long dtHomologacao, dtValidade, dtProrrogavel;
		
		if (this.dataHomologacaoResultado == null){
			dtHomologacao = 0;
		}
		else{
			DateUtils.verificarData(this.dataHomologacaoResultado,"Homologação do Resultado");
			dtHomologacao = Long.parseLong(formatYyyyMmDd.format(this.dataHomologacaoResultado));
		}
		if (this.dataValidadeConcurso == null){
			dtValidade = 0;
		}
		else{
			DateUtils.verificarData(this.dataValidadeConcurso,"Validade do Concurso");
			dtValidade = Long.parseLong(formatYyyyMmDd.format(this.dataValidadeConcurso));
		}
		if(this.dataProrrogavelConcurso == null){
			dtProrrogavel = 0;
		}
		else{
			DateUtils.verificarData(this.dataProrrogavelConcurso,"Prorrogação do Concurso");
			dtProrrogavel = Long.parseLong(formatYyyyMmDd.format(this.dataProrrogavelConcurso));
		}
		
		// The homologation date is required. Its check comes only after all three dates have gone
		// through verificarData.
		if (dtHomologacao == 0) {
			throw new SfingeValidateException(MSG_DATA_HOMOLOGACAO_OBRIGATORIO);
		}
		
		if(dataHomologacaoResultado != null){
		   // competencia is a long but is narrowed to int here. A value such as 201003 fits
		   // without loss.
		   int datacompetencia = Integer.parseInt(String.valueOf(this.competencia));
		   if (Util.isDataMaiorFimPeriodoCompetencia(datacompetencia, dataHomologacaoResultado))
		      throw new SfingeValidateException(2573L);
		}
		
		if (dtValidade == 0) {
			throw new SfingeValidateException(MSG_DATA_VALIDADE_OBRIGATORIO);
		}
		
		
		
		/* A data de validade do concurso não pode ser anterior a data de homologação.*/
		if (dtValidade > 0 && dtValidade < dtHomologacao) {
			throw new SfingeValidateException(MSG_DATA_VALIDADE_INVALIDO);
		}
		
		/* Se informada a data prorrogavel concurso, nao pode ser anterior a data de validade.  */
		if (dtProrrogavel > 0 && dtProrrogavel < dtValidade) {
			throw new SfingeValidateException(MSG_DATA_PRORROGAVEL_INVALIDO);
		}
		
		// The valid range is 0 to 100 inclusive. Both bounds report the same code, 4805.
		if(this.valorPercentualVagasPortadorDeficiencia < 0){
			throw new SfingeValidateException(MSG_PERCENTUAL_INVALIDO);
		}
		
		if(this.valorPercentualVagasPortadorDeficiencia > 100){
			throw new SfingeValidateException(MSG_PERCENTUAL_INVALIDO);
		}		
	}

	/**
	 * Throws NullPointerException if textoJuridico or tipoEdital is null. It is meant to be called
	 * on objects that have passed validate.
	 */
	public String[] getValuesForTable() {
		return new String[]{getTextoJuridico().getNumeroLegislacao(), 
							getTipoEdital().getDescricaoTipoEdital(),
							Util.formataDataDDMMAAAA(getDataHomologacaoResultado())
		};
	}	
	
	/**
	 * Keys are listed as 0, 2, 1, so their order matches the values in getValuesForTable: number,
	 * edital type, homologation date.
	 */
	public String[] getColumnNamesForTable() {
		return new String[]{	"ConcursoTableModel.0", 
								"ConcursoTableModel.2",
								"ConcursoTableModel.1"
		};
	}	
}
