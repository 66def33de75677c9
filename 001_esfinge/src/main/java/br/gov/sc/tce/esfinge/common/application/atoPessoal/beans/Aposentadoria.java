/*
 * Holds a retirement record tied to a personnel act, with dates, legal basis, health-inspection
 * data, invalidity cause, accumulated-post details and lookup values. It feeds list tables through
 * a fixed three-column row drawn from the act and its servant. validate does the main work: it
 * turns three dd/MM/yyyy text fields into yyyyMMdd numbers for ordering checks and enforces
 * required fields by modalidade. From competencia 200901 on it applies further rules that also
 * clear invalidity fields that do not apply, so calling it changes the object. Finally, each date
 * that is set is passed to DateUtils.verificarData.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CausaInvalidez;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class Aposentadoria implements Serializable, IListTableObject, IObjectIdentifier, IAposentadoria {

	private long id = 0;
	private Date dataIngressoCargoAtual = null;
	private String descricaoFundamentoLegal = null;
	private Date dataRequerimento = null;
	private Date dataLaudoInspecaoSaude = null;
	private String numeroCid = null;
	/**
	 * These Date fields only gate the ordering checks in validate: an error for a late ingress or
	 * request is thrown only when the matching Date is set.
	 */
	public Date dtPublicacao = null;
	public Date dtIngressoCargo = null;
	public Date dtRequerimento = null;
	
	/**
	 * Text forms in dd/MM/yyyy. An empty string means absent and leaves the matching numeric value
	 * at 0 in validate.
	 */
	public String strDataPublicacao = "";
	public String strDataIngresso = "";
	public String strDataRequerimento = "";
	
	private AtoPessoal atoPessoal;
	private ModalidadeAposentadoria modalidadeAposentadoria;
	private EstadoCivil estadoCivil;
	private int competencia = 0;
	
	/**
	 * Read and written through accessors only; validate never consults it.
	 */
	private boolean indicativoIncapacidade;
	private CausaInvalidez causaInvalidez;
	private String dispositivoLegalDoenca;
	private String numeroProcessoAdministrativo;
	private String nexoCausal;
	private TipoTextoJuridico tipoTextoJuridico;
	private Date dataDoAto;
	private Date dataUltimoIngressoServPublico;
	/**
	 * When true, validate (from competencia 200901) requires nomeCargoAcumulado, tipoEsfera,
	 * descricaoCargaHoraria and a non-zero quantidadeCargaHoraria.
	 */
	private boolean indicativoAcumulacaoCargo;
	private String nomeCargoAcumulado; 
	private TipoEsfera tipoEsfera;  
	private String descricaoCargaHoraria; 
	/**
	 * Zero counts as missing in validate, since an int cannot be null.
	 */
	private int quantidadeCargaHoraria;
		
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
	/**
	 * Unit identifier returned by getIdentificadorUnidadeGestora; it is 0 until set.
	 */
	private int identificadorUnidadeGestora = 0;

	/**
	 * Narrows the long id to int, so only ids within int range round-trip unchanged through
	 * setIdentificador.
	 */
	public int getIdentificador() {
		return (int)this.id;
	}
	@Override
	public String getIdentificadorAttributeName() {
		return "id";
	}
	@Override
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {

		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	public Date getDataIngressoCargoAtual() {
		return dataIngressoCargoAtual;
	}
	public void setDataIngressoCargoAtual(Date dataIngressoCargoAtual) {
		this.dataIngressoCargoAtual = dataIngressoCargoAtual;
	}
	public Date getDataRequerimento() {
		return dataRequerimento;
	}
	public void setDataRequerimento(Date dataRequerimento) {
		this.dataRequerimento = dataRequerimento;
	}
	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	public EstadoCivil getEstadoCivil() {
		return estadoCivil;
	}
	public void setEstadoCivil(EstadoCivil estadoCivil) {
		this.estadoCivil = estadoCivil;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public ModalidadeAposentadoria getModalidadeAposentadoria() {
		return modalidadeAposentadoria;
	}
	public void setModalidadeAposentadoria(
			ModalidadeAposentadoria modalidadeAposentadoria) {
		this.modalidadeAposentadoria = modalidadeAposentadoria;
	}
	public String getNumeroCid() {
		return numeroCid;
	}
	public void setNumeroCid(String numeroCid) {
		this.numeroCid = numeroCid;
	}
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	public Date getDataLaudoInspecaoSaude() {
		return dataLaudoInspecaoSaude;
	}
	public void setDataLaudoInspecaoSaude(Date dataLaudoInspecaoSaude) {
		this.dataLaudoInspecaoSaude = dataLaudoInspecaoSaude;
	}

	/**
	 * Column keys that pair by position with getValuesForTable: act number, servant registration
	 * number, servant name.
	 */
	public String[] getColumnNamesForTable() {
		return new String[] {"Aposentadoria.1","Aposentadoria.2","Aposentadoria.3"	};
	}
	/**
	 * Expects atoPessoal and its servidor to be set; if either is null, a NullPointerException is
	 * thrown.
	 */
	public String[] getValuesForTable() {
		return new String[] { getAtoPessoal().getNumeroAto(),
				getAtoPessoal().getServidor().getNumeroMatricula(),
				getAtoPessoal().getServidor().getNomeServidor()
		};
	}
	/**
	 * Throws SfingeValidateException at the first failed rule, so the order of the rules decides
	 * which message the caller sees.
	 */
	public void validate() throws SfingeValidateException {
		// Zero stands for an absent date, so it compares lower than any converted date.
		int intDataPulicacao = 0;
		int intDataIngresso = 0;
		int intDataRequerimento = 0;
		
		//conv das datas para numericos, para fazer a validacao Ex: Dtpub 05/02/2000 passa a 20000205.
		if (!strDataPublicacao.equals("")) {
			// Converts a "dd/MM/yyyy" string into a sortable yyyyMMdd number, e.g. "05/02/2000"
			// becomes "20000205" and then 20000205. The
			// reordered text is kept in a local, so the field stays in "dd/MM/yyyy" form.
			// Shorter input throws StringIndexOutOfBoundsException and non-digits throw
			// NumberFormatException.
			String dataPublicacaoOrdenada = new StringBuffer(String.valueOf(strDataPublicacao.substring(6,10))).append(strDataPublicacao.substring(3,5)).append(strDataPublicacao.substring(0,2)).toString();
			intDataPulicacao = Integer.parseInt(dataPublicacaoOrdenada);
		} 
		// Same reordering as for the publication date, applied to the ingress text.
		if (!strDataIngresso.equals("")) {
			String dataIngressoOrdenada = new StringBuffer(String.valueOf(strDataIngresso.substring(6,10))).append(strDataIngresso.substring(3,5)).append(strDataIngresso.substring(0,2)).toString();
			intDataIngresso = Integer.parseInt(dataIngressoOrdenada);
		}		
		// Same reordering, applied to the request text.
		if (!strDataRequerimento.equals("")) {
			String dataRequerimentoOrdenada = new StringBuffer(String.valueOf(strDataRequerimento.substring(6,10))).append(strDataRequerimento.substring(3,5)).append(strDataRequerimento.substring(0,2)).toString();
			intDataRequerimento = Integer.parseInt(dataRequerimentoOrdenada);
		}		
	
		// Checked before modalidade, so a missing validity start is reported even when modalidade
		// is also absent; getAtoPessoal() must be non-null here.
		if (this.getAtoPessoal().getDataInicioVigenciaCargo() == null) {
			throw new SfingeValidateException(MSG_DATA_VIGENCIA_ATO);
		}
		
		//Modalidade
		if (this.modalidadeAposentadoria ==  null) {
			throw new SfingeValidateException(MSG_MODALIDADE_OBRIGATORIO);
		}
		//dt ingresso -> se dt ingresso > dt pub
		if (intDataIngresso > intDataPulicacao) {
			if (dtIngressoCargo != null) {
				throw new SfingeValidateException(MSG_DATA_INGRESSO_INVALIDA);
			}
		}
		//dt requerimento -> se dt requerimento > dt pub
		if (intDataRequerimento > intDataPulicacao) {
			if (dtRequerimento != null) {
				throw new SfingeValidateException(MSG_DATA_REQUERIMENTO_INVALIDA);
			}
		}				
		//cid -> se modalidade = 3 ou 4
		if ((this.modalidadeAposentadoria.getId() == 3) || (this.modalidadeAposentadoria.getId() == 4)){
			if ((this.numeroCid == null) || (this.numeroCid.equals(""))) {
				throw new SfingeValidateException(MSG_NUMERO_CID_OBRIGATORIO);
			}
			if (dataLaudoInspecaoSaude == null) {
				throw new SfingeValidateException(MSG_DATA_INSPECAO_OBRIGATORIO);
			}
		}
		if ((this.modalidadeAposentadoria.getCodigo() == 3) || (this.modalidadeAposentadoria.getCodigo() == 4)){
			if ((this.numeroCid == null) || (this.numeroCid.equals("")) ) {
				throw new SfingeValidateException(MSG_NUMERO_CID_OBRIGATORIO);
			}
			if (dataLaudoInspecaoSaude == null) {
				throw new SfingeValidateException(MSG_DATA_INSPECAO_OBRIGATORIO);
			}
		}
		
		// FIELDS VALIDATION
		if(competencia >= 200901){
			// Apenas para modalidade aposentadoria:  3-invalidez
			if(modalidadeAposentadoria.getCodigo()==3){
				if(causaInvalidez==null){
					throw new SfingeValidateException(MSG_CAUSA_INVALIDEZ_OBRIGATORIO);
				}
				
				// The cause id selects which detail text is required: 3 needs
				// dispositivoLegalDoenca, 1 needs numeroProcessoAdministrativo and 2 needs
				// nexoCausal.
				if((causaInvalidez.getId()==3) && (dispositivoLegalDoenca == null || dispositivoLegalDoenca.equals("")) ){
					throw new SfingeValidateException(MSG_DISPOSITIVO_LEGAL_OBRIGATORIO);
				}
				if((causaInvalidez.getId()==1) && (numeroProcessoAdministrativo == null || numeroProcessoAdministrativo.equals(""))){
					throw new SfingeValidateException(MSG_NUMERO_PROCESSO_ADM_OBRIGATORIO);
				}else if((causaInvalidez.getId()==2) && (nexoCausal == null || nexoCausal.equals(""))){
					throw new SfingeValidateException(MSG_NEXO_CAUSAL_OBRIGATORIO);
				}																							
				
				// Drops the detail texts that belong to other causes, so after a passing validate
				// only the text matching the cause remains; an id outside 1 to 3 keeps all three.
				if(causaInvalidez.getId()==3){ //doenca
					numeroProcessoAdministrativo = null;
					nexoCausal = null;
				}
				if(causaInvalidez.getId()==1){ //acidente
					dispositivoLegalDoenca = null;
					nexoCausal = null;
				}
				if(causaInvalidez.getId()==2){ //dano direto
					numeroProcessoAdministrativo = null;
					dispositivoLegalDoenca = null;
				}
				
			}else{
				// For any other modalidade codigo, the cause and its three detail texts are
				// cleared, even if a caller set them.
				causaInvalidez = null;
				dispositivoLegalDoenca = null;
				numeroProcessoAdministrativo = null;
				nexoCausal = null;				
			}
				
			if(tipoTextoJuridico ==null){
				throw new SfingeValidateException(MSG_TIPO_TEXTO_JURIDICO_OBRIGATORIO);
			}
			
			if(dataDoAto ==null){
				throw new SfingeValidateException(MSG_DATA_DO_ATO_OBRIGATORIO);
			}
					
			// Codigo 9, 15 or 11 also requires the last public-service ingress date.
			if((modalidadeAposentadoria.getCodigo() == 9 ||
				modalidadeAposentadoria.getCodigo() == 15 ||				
				modalidadeAposentadoria.getCodigo() == 11 
					) && dataUltimoIngressoServPublico ==null ){
				throw new SfingeValidateException(MSG_DATA_ULTIMO_INGRESSO_SERV_OBRIGATORIO);				
			}
			
			if(indicativoAcumulacaoCargo){
				if(nomeCargoAcumulado == null || nomeCargoAcumulado.equals("")){
					throw new SfingeValidateException(MSG_NOME_CARGO_ACUMULADO_OBRIGATORIO);
				}
				if(tipoEsfera ==null){
					throw new SfingeValidateException(MSG_TIPO_ESFERA_OBRIGATORIO);
				}
				if(descricaoCargaHoraria == null || descricaoCargaHoraria.equals("")){
					throw new SfingeValidateException(MSG_DESCRICAO_CARGA_HORARIA_OBRIGATORIO);
				}
				if(quantidadeCargaHoraria == 0){
					throw new SfingeValidateException(MSG_QUANTIDADE_CARGA_HORARIA_OBRIGATORIO);
				}									
			}
			
			// Both dates are tested with Util.isDataMaiorFimPeriodoCompetencia against the
			// competencia; a true result rejects the date.
			if(dataDoAto !=null && Util.isDataMaiorFimPeriodoCompetencia(competencia, dataDoAto) ){
				throw new SfingeValidateException(MSG_DATA_DO_ATO_INVALIDO);
			}
			
			if(dataUltimoIngressoServPublico !=null && Util.isDataMaiorFimPeriodoCompetencia(competencia, dataUltimoIngressoServPublico)){
				throw new SfingeValidateException(MSG_DATA_ULTIMO_INGRESSO_SERV_PUBL_INVALIDO);
			}			
				
		}
		// END FIELDS VALIDATION
		
		// DATE VALIDATION
		if(dtPublicacao!=null)
			DateUtils.verificarData(dtPublicacao, "Publicação");		
		
		// These date checks run only after every field rule has passed, so a field error is always
		// reported first; each set date gets a label naming it.
		if(dataLaudoInspecaoSaude != null)
			DateUtils.verificarData(dataLaudoInspecaoSaude, "Laudo Inspeção");
		
		if(dataUltimoIngressoServPublico != null)
			DateUtils.verificarData(dataUltimoIngressoServPublico, "Último Ingresso Serviço Público");
		
		if(dataRequerimento != null)
			DateUtils.verificarData(dataRequerimento, "Requerimento");		
		
		if(dataDoAto != null)
			DateUtils.verificarData(dataDoAto, "Do Ato");		
				
		if(dtIngressoCargo != null)
			DateUtils.verificarData(dtIngressoCargo, "Ingresso Cargo");
		
		// The act's validity start is the last date handed to DateUtils.verificarData.
		if(atoPessoal != null && atoPessoal.getDataInicioVigenciaCargo() != null)
			DateUtils.verificarData(atoPessoal.getDataInicioVigenciaCargo(), "Início Vigência Ato");
		// END DATE VALIDATION

	}
	public CausaInvalidez getCausaInvalidez() {
		return causaInvalidez;
	}
	public void setCausaInvalidez(CausaInvalidez causaInvalidez) {
		this.causaInvalidez = causaInvalidez;
	}
	public Date getDataDoAto() {
		return dataDoAto;
	}
	public void setDataDoAto(Date dataDoAto) {
		this.dataDoAto = dataDoAto;
	}
	public Date getDataUltimoIngressoServPublico() {
		return dataUltimoIngressoServPublico;
	}
	public void setDataUltimoIngressoServPublico(
			Date dataUltimoIngressoServPublico) {
		this.dataUltimoIngressoServPublico = dataUltimoIngressoServPublico;
	}
	public String getDescricaoCargaHoraria() {
		return descricaoCargaHoraria;
	}
	public void setDescricaoCargaHoraria(String descricaoCargaHoraria) {
		this.descricaoCargaHoraria = descricaoCargaHoraria;
	}
	public String getDispositivoLegalDoenca() {
		return dispositivoLegalDoenca;
	}
	public void setDispositivoLegalDoenca(String dispositivoLegalDoenca) {
		this.dispositivoLegalDoenca = dispositivoLegalDoenca;
	}
	public boolean isIndicativoAcumulacaoCargo() {
		return indicativoAcumulacaoCargo;
	}
	public void setIndicativoAcumulacaoCargo(boolean indicativoAcumulacaoCargo) {
		this.indicativoAcumulacaoCargo = indicativoAcumulacaoCargo;
	}
	public boolean isIndicativoIncapacidade() {
		return indicativoIncapacidade;
	}
	public void setIndicativoIncapacidade(boolean indicativoIncapacidade) {
		this.indicativoIncapacidade = indicativoIncapacidade;
	}
	public String getNexoCausal() {
		return nexoCausal;
	}
	public void setNexoCausal(String nexoCausal) {
		this.nexoCausal = nexoCausal;
	}
	public String getNomeCargoAcumulado() {
		return nomeCargoAcumulado;
	}
	public void setNomeCargoAcumulado(String nomeCargoAcumulado) {
		this.nomeCargoAcumulado = nomeCargoAcumulado;
	}
	public String getNumeroProcessoAdministrativo() {
		return numeroProcessoAdministrativo;
	}
	public void setNumeroProcessoAdministrativo(String numeroProcessoAdministrativo) {
		this.numeroProcessoAdministrativo = numeroProcessoAdministrativo;
	}
	public int getQuantidadeCargaHoraria() {
		return quantidadeCargaHoraria;
	}
	public void setQuantidadeCargaHoraria(int quantidadeCargaHoraria) {
		this.quantidadeCargaHoraria = quantidadeCargaHoraria;
	}
	public TipoEsfera getTipoEsfera() {
		return tipoEsfera;
	}
	public void setTipoEsfera(TipoEsfera tipoEsfera) {
		this.tipoEsfera = tipoEsfera;
	}
	public TipoTextoJuridico getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}
	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}	
}
