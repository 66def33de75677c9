/*
 * Records one beneficiary of a PensaoMorte: quota number and value, name, request and birth dates,
 * CPF, economic dependency and any other pensions received, keyed by id within a unidade gestora
 * and a competencia. Validation is split into two passes. validate covers the quota and the name,
 * and validateMaiorIgual2009 covers the CPF, birth date, dependency and other-pension details,
 * including the birth date against competencia. Neither pass calls the other, so a caller that
 * needs both sets of rules must run both. getPensaoMorte never returns null, because it creates an
 * empty PensaoMorte on first read.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDependenciaEconomica;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Rotina Implementada com o objetivo de registrar os beneficiarios da pensao
 * por morte
 */
public class BeneficiarioPensao implements Serializable, IObjectIdentifier,
        IBeneficiarioPensao {
    private long id;

    /**
     * Zero means the quota number was not filled in, and validate rejects it.
     */
    private int numeroSequencialCota = 0;

    private String nomeBeneficiario = null;

    private Date dataRequerimento = null;

    private double valorCota;

    private int identificadorUnidadeGestora = 0;

    private int competencia;

    private PensaoMorte pensaoMorte;

    private TipoDependenciaEconomica tipoDependenciaEconomica;

    private String comprovacaoDependenciaEconomica;

    private boolean indicativoOutrasPensoes;

    private String descricaoOutrasPensoes;

    private String nomeFontePagadoraOutraPensao;

    /**
     * Zero means no CPF was given; validateMaiorIgual2009 checks the digits only when the value is
     * positive.
     */
    private long numeroCPF = 0;
    
    private Date dataNascimento;

    public String getComprovacaoDependenciaEconomica() {
        return this.comprovacaoDependenciaEconomica;
    }

    public void setComprovacaoDependenciaEconomica(
            String comprovacaoDependenciaEconomica) {
        this.comprovacaoDependenciaEconomica = comprovacaoDependenciaEconomica;
    }

    public int getCompetencia() {
        return this.competencia;
    }

    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }

    public int getIdentificador() {
        // Narrows the long id to int; an id above Integer.MAX_VALUE wraps to a negative value.
        return (int) this.id;
    }

    public String getIdentificadorAttributeName() {
        return "id";
    }

    public int getIdentificadorUnidadeGestora() {
        return this.identificadorUnidadeGestora;
    }

    public void setIdentificador(int identificador) {
        this.id = identificador;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    public Date getDataRequerimento() {
        return this.dataRequerimento;
    }

    public void setDataRequerimento(Date dataRequerimento) {
        this.dataRequerimento = dataRequerimento;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNomeBeneficiario() {
        return this.nomeBeneficiario;
    }

    public void setNomeBeneficiario(String nomeBeneficiario) {
        this.nomeBeneficiario = nomeBeneficiario;
    }

    public int getNumeroSequencialCota() {
        return this.numeroSequencialCota;
    }

    public void setNumeroSequencialCota(int numeroSequencialCota) {
        this.numeroSequencialCota = numeroSequencialCota;
    }

    public PensaoMorte getPensaoMorte() {
        // Creates and stores an empty PensaoMorte on the first read, so later reads return that
        // same instance and a setPensaoMorte(null) lasts only until the next read.
        if (this.pensaoMorte == null) {
            this.pensaoMorte = new PensaoMorte();
        }
        return this.pensaoMorte;
    }

    public void setPensaoMorte(PensaoMorte pensaoMorte) {
        this.pensaoMorte = pensaoMorte;
    }

    public double getValorCota() {
        return this.valorCota;
    }

    public void setValorCota(double valorCota) {
        this.valorCota = valorCota;
    }

    /**
     * Basic checks, run in order, where the first failure throws; a null or blank
     * nomeBeneficiario fails the name check.
     */
    public void validate() throws SfingeValidateException {
        if (this.numeroSequencialCota == 0) {
            throw new SfingeValidateException(MSG_NUMERO_SEQUENCIAL_OBRIGATORIO);
        }
        if (this.nomeBeneficiario == null || this.nomeBeneficiario.trim().equals("")) {
            throw new SfingeValidateException(MSG_NOME_BENEFICIARIO_OBRIGATORIO);
        }
        // The test is an exact comparison with 0.0, so only a quota of exactly zero fails; a
        // negative value, or one as small as 0.01, passes.
        if (this.valorCota == 0) {
            throw new SfingeValidateException(MSG_VALOR_COTA_OBRIGATORIO);
        }
        // The request date is optional; only a present date is passed to DateUtils.verificarData.
        if (this.dataRequerimento != null) {
            DateUtils.verificarData(this.dataRequerimento, "Requerimento");
        }
    }

    /**
     * Checks run in this order and stop at the first failure: CPF digits when a CPF is given,
     * presence and format of dataNascimento, a dependency type with a non-zero codigo, the two
     * other-pension texts when indicativoOutrasPensoes is set, and last, dataNascimento against
     * competencia.
     */
    public void validateMaiorIgual2009() throws SfingeValidateException {
    	// A CPF of zero or below counts as absent and skips the digit check entirely.
    	if(numeroCPF > 0){
    		if(!Util.validaCPF(String.valueOf(numeroCPF))){
    			throw new SfingeValidateException(MSG_CPF_INVALIDO);
    		}
    	}
    	
    	if(dataNascimento == null)
    		throw new SfingeValidateException(MSG_DATA_NASCIMENTO_OBRIGATORIO);
    	else
    		DateUtils.verificarData(dataNascimento, "Data do Nascimento");
    	
    	
    	// A dependency type whose codigo is 0 counts as missing, just like a null one.
    	if (tipoDependenciaEconomica == null || tipoDependenciaEconomica.getCodigo() == 0)
			throw new SfingeValidateException(MSG_TIPO_DEPENDENCIA_ECONOMICA_OBRIGATORIO);
		else{
			// Only when the other-pensions flag is true must both the description and the paying
			// source be non-blank; a value of "  " fails after trim. When the flag is false, both
			// may stay null.
			if(indicativoOutrasPensoes){
				if(this.descricaoOutrasPensoes == null || this.descricaoOutrasPensoes.trim().equals(""))
					throw new SfingeValidateException(MSG_DESCRICAO_OUTRA_PENSAO_OBRIGATORIO);
				if(this.nomeFontePagadoraOutraPensao == null || this.nomeFontePagadoraOutraPensao.trim().equals(""))
					throw new SfingeValidateException(MSG_NOME_FONTE_PAGADORA_OUTRA_PENSAO_OBRIGATORIO);
			}
			
			// Throws when Util.isDataMaiorFimPeriodoCompetencia returns true for competencia and
			// the birth date, so competencia must be set before this pass runs.
			if(dataNascimento != null && Util.isDataMaiorFimPeriodoCompetencia(competencia, dataNascimento))
				throw new SfingeValidateException(MSG_DATA_NASCIMENTO_MAIOR_QUE_COMPETENCIA);    			
		}

    }

	
	public TipoDependenciaEconomica getTipoDependenciaEconomica() {
		return tipoDependenciaEconomica;
	}

	
	public void setTipoDependenciaEconomica(
			TipoDependenciaEconomica tipoDependenciaEconomica) {
		this.tipoDependenciaEconomica = tipoDependenciaEconomica;
	}

	
	public String getDescricaoOutrasPensoes() {
		return descricaoOutrasPensoes;
	}

	
	public void setDescricaoOutrasPensoes(String descricaoOutrasPensoes) {
		this.descricaoOutrasPensoes = descricaoOutrasPensoes;
	}

	
	public boolean isIndicativoOutrasPensoes() {
		return indicativoOutrasPensoes;
	}

	
	public void setIndicativoOutrasPensoes(boolean indicativoOutrasPensoes) {
		this.indicativoOutrasPensoes = indicativoOutrasPensoes;
	}

	
	public String getNomeFontePagadoraOutraPensao() {
		return nomeFontePagadoraOutraPensao;
	}

	
	public void setNomeFontePagadoraOutraPensao(
			String nomeFontePagadoraOutraPensao) {
		this.nomeFontePagadoraOutraPensao = nomeFontePagadoraOutraPensao;
	}

	
	public Date getDataNascimento() {
		return dataNascimento;
	}

	
	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	
	public long getNumeroCPF() {
		return numeroCPF;
	}

	
	public void setNumeroCPF(long numeroCPF) {
		this.numeroCPF = numeroCPF;
	}
}
