/*
 * Plain data holder for a ledger account record. It keeps identity, code, name, hierarchy level,
 * analytic flag, bank details with a parallel set of earlier bank values, and references to a
 * parent account, a standard list entry and related records. Two constructors fill it through the
 * setters, and nearly everything else is accessors. The exceptions are getColumnNamesForTable and
 * getValuesForTable, which pick one of three matching layouts: they check the per-instance
 * isTelaPagamentos flag first and the class-wide isTelaDesembolso flag second. So the row a list
 * shows depends on flags set before the list is drawn.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;

public class ContaContabil implements Serializable, IListTableObject, IObjectIdentifier, IContacontabil, IContaContabilComum{
    
    private int identificador;
    private int dataanocriacao;
    private String codigoconta;
    private String nomeconta;
    private boolean indicativocontaanalitica;
    private String descricaoconta;
    private int numeronivel;
    private int codigobanco;
    private int codigoagenciabancaria;
    private String codigocontabancaria;
    private int competencia;
    /**
     * Stays null unless the long constructor or setElencocontapadrao supplies it; the short
     * constructor never touches it.
     */
    private ElencoContaPadrao elencocontapadrao = null;
    /**
     * The three collections start as empty HashSets so callers can add to them at once; each
     * setter replaces the reference outright instead of merging into the existing set.
     */
    private Collection movimentobens = new HashSet(); //Associacao
    private Collection lancamentocontabils = new HashSet(); //Associacao
    private Collection movimentocontabils = new HashSet(); //Associacao
    private NaturezaSaldo naturezasaldo = null; //Associacao
    private Tipocontacontabil tipocontacontabil = null; //Associacao
    /**
     * Parent account of the same type, which lets accounts link upward level by level; only the
     * long constructor and setContasuperior assign it.
     */
    private ContaContabil contasuperior = null; //Associacao
    /**
     * Zero until setIdentificadorUnidadeGestora is called; neither constructor sets it.
     */
    private int identificadorUnidadeGestora = 0;
    
    /**
     * Kept beside codigobanco, codigoagenciabancaria and codigocontabancaria but handled only by
     * their own accessors; no method here copies values between the two sets.
     */
    private int codigoBancoAnterior;
    private int codigoAgenciaBancariaAnterior;
    private String codigoContaBancariaAnterior;
    
    /**
     * Per-instance layout switch changed through setIsTelaPagamentos; it is tested before
     * isTelaDesembolso, so the payments layout wins when both are true.
     */
    protected boolean isTelaPagamentos = false;
    /**
     * Static, so setting it changes the table layout of every ContaContabil in the JVM at once,
     * not just the one being listed, and it stays in effect until something resets it.
     */
    public static boolean isTelaDesembolso = false;
	
    public ContaContabil() {
    }
    
    /**
     * Leaves the bank fields and competencia at 0 and elencocontapadrao and contasuperior null;
     * use the longer constructor when those are needed.
     */
    public ContaContabil (int identificador, int dataanocriacao, String codigoconta, String nomeconta, boolean indicativocontaanalitica, String descricaoconta, int numeronivel, NaturezaSaldo naturezasaldo, Tipocontacontabil tipocontacontabil) {
        setIdentificador(identificador);
        setDataanocriacao(dataanocriacao);
        setCodigoconta(codigoconta);
        setNomeconta(nomeconta);
        setIndicativocontaanalitica(indicativocontaanalitica);
        setDescricaoconta(descricaoconta);
        setNumeronivel(numeronivel);
        setNaturezasaldo(naturezasaldo);
        setTipocontacontabil(tipocontacontabil);
    }

    public ContaContabil (int identificador, int dataanocriacao, String codigoconta, String nomeconta, boolean indicativocontaanalitica, String descricaoconta, int numeronivel, int codigobanco, int codigoagenciabancaria, String codigocontabancaria, int competencia, ElencoContaPadrao elencocontapadrao, NaturezaSaldo naturezasaldo, Tipocontacontabil tipocontacontabil, ContaContabil contasuperior) {
        setIdentificador(identificador);
        setDataanocriacao(dataanocriacao);
        setCodigoconta(codigoconta);
        setNomeconta(nomeconta);
        setIndicativocontaanalitica(indicativocontaanalitica);
        setDescricaoconta(descricaoconta);
        setNumeronivel(numeronivel);
        setCodigobanco(codigobanco);
        setCodigoagenciabancaria(codigoagenciabancaria);
        setCodigocontabancaria(codigocontabancaria);
        setCompetencia(competencia);
        setElencocontapadrao(elencocontapadrao);
        setNaturezasaldo(naturezasaldo);
        setTipocontacontabil(tipocontacontabil);
        setContasuperior(contasuperior);
    }
    
    /*GETTERS AND SETTERS*/

	public int getCodigoagenciabancaria() {
		return codigoagenciabancaria;
	}

	public void setCodigoagenciabancaria(int codigoagenciabancaria) {
		this.codigoagenciabancaria = codigoagenciabancaria;
	}

	public int getCodigobanco() {
		return codigobanco;
	}

	public void setCodigobanco(int codigobanco) {
		this.codigobanco = codigobanco;
	}

	public String getCodigoconta() {
		return codigoconta;
	}

	public void setCodigoconta(String codigoconta) {
		this.codigoconta = codigoconta;
	}

	public String getCodigocontabancaria() {
		return codigocontabancaria;
	}

	public void setCodigocontabancaria(String codigocontabancaria) {
		this.codigocontabancaria = codigocontabancaria;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public ContaContabil getContasuperior() {
		return contasuperior;
	}

	public void setContasuperior(ContaContabil contasuperior) {
		this.contasuperior = contasuperior;
	}

	public int getDataanocriacao() {
		return dataanocriacao;
	}

	public void setDataanocriacao(int dataanocriacao) {
		this.dataanocriacao = dataanocriacao;
	}

	public String getDescricaoconta() {
		return descricaoconta;
	}

	public void setDescricaoconta(String descricaoconta) {
		this.descricaoconta = descricaoconta;
	}

	public ElencoContaPadrao getElencocontapadrao() {
		return elencocontapadrao;
	}

	public void setElencocontapadrao(ElencoContaPadrao elencocontapadrao) {
		this.elencocontapadrao = elencocontapadrao;
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public boolean isIndicativocontaanalitica() {
		return indicativocontaanalitica;
	}

	public void setIndicativocontaanalitica(boolean indicativocontaanalitica) {
		this.indicativocontaanalitica = indicativocontaanalitica;
	}

	public Collection getLancamentocontabils() {
		return lancamentocontabils;
	}

	public void setLancamentocontabils(Collection lancamentocontabils) {
		this.lancamentocontabils = lancamentocontabils;
	}

	public Collection getMovimentobens() {
		return movimentobens;
	}

	public void setMovimentobens(Collection movimentobens) {
		this.movimentobens = movimentobens;
	}

	public Collection getMovimentocontabils() {
		return movimentocontabils;
	}

	public void setMovimentocontabils(Collection movimentocontabils) {
		this.movimentocontabils = movimentocontabils;
	}

	public NaturezaSaldo getNaturezasaldo() {
		return naturezasaldo;
	}

	public void setNaturezasaldo(NaturezaSaldo naturezasaldo) {
		this.naturezasaldo = naturezasaldo;
	}

	public String getNomeconta() {
		return nomeconta;
	}

	public void setNomeconta(String nomeconta) {
		this.nomeconta = nomeconta;
	}

	public int getNumeronivel() {
		return numeronivel;
	}

	public void setNumeronivel(int numeronivel) {
		this.numeronivel = numeronivel;
	}

	public Tipocontacontabil getTipocontacontabil() {
		return tipocontacontabil;
	}

	public void setTipocontacontabil(Tipocontacontabil tipocontacontabil) {
		this.tipocontacontabil = tipocontacontabil;
	}
	
	/**
	 * The branches and their order must stay identical to getValuesForTable, so each layout yields
	 * as many headers as values: six for payments, five for disbursement, four by default.
	 */
	public String[] getColumnNamesForTable() {
		if (isTelaPagamentos()){
			return getColumnNamesForTablePagamentos();
		}else if (isTelaDesembolso){
			return getColumnNamesForTableDesembolso();
		}
		return getColumnNamesForTableContaContabil();
	}


	public String[] getValuesForTable() {
		if(isTelaPagamentos()){
			return getValuesForTablePagamentos();
		}else if (isTelaDesembolso){
			return getValuesForTableDesembolso();
		}
		return getValuesForTableContaContabil();		
	}
	
	/**
	 * Position i here heads value i of getValuesForTablePagamentos: year, code, name, bank,
	 * agency, bank account, so reordering one array without the other mislabels columns.
	 */
	protected String[] getColumnNamesForTablePagamentos() {
		return new String[] {
			"PnlContaContabilCadastro.list.4.2", 
			"PnlContaContabilCadastro.list.4.1",
			"PnlContaContabilCadastro.list.4.3", 
			"PnlContaContabilCadastro.list.4.5",
			"PnlContaContabilCadastro.list.4.6",
			"PnlContaContabilCadastro.list.4.7"
		};
	}	
	
    /**
     * Pairs with getValuesForTableDesembolso; the fifth entry heads the Sim/Não analytic flag.
     */
    protected String[] getColumnNamesForTableDesembolso() {
        return new String[] {
            "PnlContaContabilCadastro.list.4.2", 
            "PnlContaContabilCadastro.list.4.1",
            "PnlContaContabilCadastro.list.4.3", 
            "PnlContaContabilCadastro.list.4.4", 
            "PnlContaContabilCadastro.list.4.8"
        };
    }
	
	/**
	 * The last value is "Sim" for an analytic account and "Não" otherwise; wrapping that String in
	 * String.valueOf leaves it unchanged.
	 */
	protected String[] getValuesForTableDesembolso() {
        return new String[] {
            String.valueOf(getDataanocriacao()),
            getCodigoconta(),
            getNomeconta(),
            String.valueOf(getNumeronivel()),
            String.valueOf((!isIndicativocontaanalitica() ? "Não" : "Sim"))
        };
    }
	
	/**
	 * String.valueOf on codigocontabancaria turns a null account into the text "null", whereas a
	 * null codigoconta or nomeconta is passed through as null.
	 */
	protected String[] getValuesForTablePagamentos() {
        return new String[] {
            String.valueOf(getDataanocriacao()),
            getCodigoconta(),
            getNomeconta(),
            String.valueOf(getCodigobanco()),
            String.valueOf(getCodigoagenciabancaria()),
            String.valueOf(getCodigocontabancaria()),
        };
    }
	
	/**
	 * Default four-column layout used when neither flag is set; its order matches
	 * getValuesForTableContaContabil.
	 */
	protected String[] getColumnNamesForTableContaContabil() {
		return new String[] {
			"PnlContaContabilCadastro.list.4.2", 
			"PnlContaContabilCadastro.list.4.1",
			"PnlContaContabilCadastro.list.4.3", 
			"PnlContaContabilCadastro.list.4.4"
		};
	}
	
	protected String[] getValuesForTableContaContabil() {
		return new String[] {
			String.valueOf(getDataanocriacao()),
			getCodigoconta(),
			getNomeconta(),
			String.valueOf(getNumeronivel())
		};
	}
	
    /**
     * Returns the name of the identity field, which matches the identificador field declared
     * above.
     */
    public String getIdentificadorAttributeName() {
        return "identificador";
    }
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public int getCodigoAgenciaBancariaAnterior() {
		return codigoAgenciaBancariaAnterior;
	}

	public void setCodigoAgenciaBancariaAnterior(int codigoAgenciaBancariaAnterior) {
		this.codigoAgenciaBancariaAnterior = codigoAgenciaBancariaAnterior;
	}

	public int getCodigoBancoAnterior() {
		return codigoBancoAnterior;
	}

	public void setCodigoBancoAnterior(int codigoBancoAnterior) {
		this.codigoBancoAnterior = codigoBancoAnterior;
	}

	public String getCodigoContaBancariaAnterior() {
		return codigoContaBancariaAnterior;
	}

	public void setCodigoContaBancariaAnterior(String codigoContaBancariaAnterior) {
		this.codigoContaBancariaAnterior = codigoContaBancariaAnterior;
	}
	
	/**
	 * getColumnNamesForTable and getValuesForTable call this method rather than reading the field,
	 * so a subclass can override it to choose the payments layout by other means.
	 */
	protected boolean isTelaPagamentos() {
		return isTelaPagamentos;
	}

	public void setIsTelaPagamentos(boolean isTelaPagamentos) {
		this.isTelaPagamentos = isTelaPagamentos;
	}

	/**
	 * getNomeConta and getCodigoFormatado give the same calls that ContaContabilPlanoUnico
	 * answers; here the code comes back exactly as stored, with no dot formatting applied.
	 */
	public String getNomeConta() {
		return this.getNomeconta();
	}

	public String getCodigoFormatado() {
		return this.getCodigoconta();
	}
}
