/*
 * Keeps the fields of a precatório current account for the contas-correntes panel: year, number,
 * CPF/CNPJ, origin and nature. It builds the account string from those fields and parses such a
 * string back to refill the panel. setContaCorrente decodes the string into a Precatorio and
 * writes the text fields. It then looks up nature and origin by code through panel actions, and
 * falls back to an object holding only the code when a lookup fails or finds nothing. Fields are
 * filled from the screen by atualizaInteiros and by the table-selection callbacks.
 * getContaCorrente dereferences origem and natureza, which validateField rejects when null.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Credor;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Precatorio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNaturezaPrecatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoOrigemPrecatorio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorPrecatorio extends ManipuladorBaseContasCorrentes{
    /**
     * Number, year and CPF/CNPJ are held as the raw strings typed on screen. ano may hold
     * non-numeric text until validateField converts it.
     */
    private String numeroPrecatorio;
    private String ano;
    private String cpfCNPJ;
    /**
     * Set only by a lookup in setContaCorrente or by a pick from a list table; null until one of
     * those happens or after clearFields.
     */
    private TipoOrigemPrecatorio origem;
    private TipoNaturezaPrecatorio natureza;

    public ManipuladorPrecatorio(
                                 PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia) {
        super(pnlBaseCntC, competencia);
    }

    /**
     * pega a conta corrente descrita em um formatado para o PAC chamar sua classe de negócio
     * 
     * @return conta corrente descrita em um formato para o PAC
     */
    public String getContaCorrente() {
        String ret;  
        Precatorio precatorio = null;
        try {
            // Fixed-width concatenation: the year is zero-padded to 4 characters (e.g. "23"
            // becomes "0023"), the number is left-padded with spaces to 16, then come the
            // formatted origin and nature codes, then the CPF/CNPJ as padded by
            // Credor.colocaZeros. origem and natureza must be set beforehand.
            precatorio = new Precatorio(Util.formataZeroEsquerda(ano,4) + Util.formataEspacosEsquerda(numeroPrecatorio,16) +origem.getCodigoFormatado() +natureza.getCodigoFormatado() + Credor.colocaZeros(cpfCNPJ));
        } catch (SfingeBusinessException e) {	
            e.printStackTrace();
            // A string the Precatorio constructor rejects gives null rather than an exception, so
            // callers must check the result.
            return null;
        }		
        ret = precatorio.toString();
        return ret;
    }

    /**
     * Seta a conta corrente do PAC para colocar os seus dados no formulário
     * 
     * @param strContaCorrente é a conta corrente do PAC colocado em uma String
     */
    public void setContaCorrente(String strContaCorrente) {
        Precatorio precatorio = null;
        try {
            // If parsing fails, the fields and the panel are left exactly as they were.
            precatorio = new Precatorio(strContaCorrente);
        } catch (SfingeBusinessException e1) {                        
            e1.printStackTrace();
            return;
        }

        numeroPrecatorio = precatorio.get(IConstantes.NUMEROPRECATORIO).toString().trim();
        ano = precatorio.get(IConstantes.ANO).toString().trim();
        // The parsed account carries a CNPJ component or a CPF one; the CNPJ is used whenever it
        // is present.
        if(precatorio.get(IConstantes.COMPONENTE_CNPJ)!=null) {
            cpfCNPJ = precatorio.get(IConstantes.COMPONENTE_CNPJ).toString().trim();
        } else {
            cpfCNPJ = precatorio.get(IConstantes.COMPONENTE_CPF).toString().trim();
        }
        
        pnlBaseCC.setTextoCampoCC("getCct_txtNumeroPrecatorio",numeroPrecatorio);
        // Passing through Integer drops the leading zeros the account stores, so "0023" is shown
        // as "23". A non-numeric year throws NumberFormatException here.
        pnlBaseCC.setTextoCampoCC("getCct_txtAno",new Integer(ano).toString());
        pnlBaseCC.setTextoCampoCC("getCct_txtCPFCNPJ",cpfCNPJ);
						
        String codigoOrigem=precatorio.get(IConstantes.TIPO_ORIGEM_PRECATORIO).toString().trim();
        String codigoNatureza=precatorio.get(IConstantes.TIPO_NATUREZA_PRECATORIO).toString().trim();
		
        ListTableRetornoOK r;

        try {
            // The code goes in as a named parameter before the action runs; the action name
            // selects the lookup by unique key.
            pnlBaseCC.addParameter("codigoTipoNaturezaPrecatorio",codigoNatureza);
            r = (ListTableRetornoOK) pnlBaseCC.executeAction(
				  "TIPO_NATUREZA_PRECATORIO_CHAVEUNICA");

            List lst = r.getListResults();
            // An empty result list or a null first element reaches the fallback.
            if (!lst.isEmpty() && lst.get(0) != null) {
                natureza = (TipoNaturezaPrecatorio) lst.get(0);
            } else {
                // Thrown only to jump to the shared fallback in the catch below.
                throw new SfingeScreenException("NADA");
            }
        } catch (SfingeScreenException e) {
            System.err.println("ERRO de carga do campo Tipo Ação");
            e.printStackTrace();
            // The fallback holds just the code, so the text shown next has whatever description a
            // fresh TipoNaturezaPrecatorio has. parseInt throws if the stored code is not numeric.
            natureza = new TipoNaturezaPrecatorio();
            natureza.setCodigo(Integer.parseInt(codigoNatureza));
        }
			
        // The panel field shows "code - description".
        pnlBaseCC.setTextoCampoCC("getCct_txtTipoNaturazaPrecatorio",natureza.getCodigoFormatado()+" - "+natureza.getDescricao());
		
        //origem
        try {
            // Same lookup and fallback as for the nature, now by origin code. The error message
            // printed on failure is the same text as for the nature.
            pnlBaseCC.addParameter("codigoTipoOrigemPrecatorio",codigoOrigem);
            r = (ListTableRetornoOK) pnlBaseCC.executeAction(
				  "TIPO_ORIGEM_PRECATORIO_CHAVEUNICA");

            List lst = r.getListResults();
            if (!lst.isEmpty() && lst.get(0) != null) {
                origem = (TipoOrigemPrecatorio) lst.get(0);
        } else {
            throw new SfingeScreenException("NADA");
        }
    } catch (SfingeScreenException e) {
        System.err.println("ERRO de carga do campo Tipo Ação");
        e.printStackTrace();
        origem = new TipoOrigemPrecatorio();
        origem.setCodigo(Integer.parseInt(codigoOrigem));
    }           
    pnlBaseCC.setTextoCampoCC("getCct_txtTipoOrigemPrecatorio",origem.getCodigoFormatado()+" - "+origem.getDescricao());
}
    /**
     * valida os campos do formulário
     * 
     */
    public void validateField() throws SfingeValidateException {
            if (ano == null) {
                throw new SfingeValidateException(
                    51315L,
                    new String[] { "Ano" });
            }

        // A non-numeric year makes this throw NumberFormatException instead of a validation
        // exception.
        Integer anoInt = new Integer(ano);
            
        //verifica ano se ele é maior que 1900
            if (anoInt.intValue() < 1900|| anoInt.intValue()>(pnlBaseCC.getCompetenciaLiberada()).getAnoCompetencia()) {
                throw new SfingeValidateException(
                    51316L,
                    new String[] { "Ano" });
            }
			
        //validações específicas de cada conta (Precatório)
            if (numeroPrecatorio == null || numeroPrecatorio.equalsIgnoreCase("")) {
                throw new SfingeValidateException(
                    51315L,
                    new String[] { "Número Precatório" });
            }
		
            if (natureza == null) {
                throw new SfingeValidateException(
                    51315L,
                    new String[] { "Natureza Precatório" });
            }
            
            if (origem == null) {
                throw new SfingeValidateException(
                    51315L,
                    new String[] { "Origem do Precatório" });
            }
            
            if (cpfCNPJ == null || cpfCNPJ.equals("")) {
                throw new SfingeValidateException(
                    51315L,
                    new String[] { "CFP/CNPJ" });
            }
						
        //verifica se o campo está com o formato certo
            if (!Precatorio.validaFormatoCPFCNPJ(cpfCNPJ)) {
                throw new SfingeValidateException(
                    51316L,
                    new String[] { "CFP/CNPJ" });
            }
    }
    
    /**
     * limpa os campos do formulário
     */
    public void clearFields() {
        // Only the held fields are reset; the texts already on the panel are not touched here.
        ano = null;
        numeroPrecatorio = null;
        natureza = null;
        origem = null;
        cpfCNPJ = null;
    }
    
    /**
     * insere a versão textual da classe Natureza de Precatório nos campos da tela  do formulário
     * 
     */
    public void setTipoNaturezaPrecatorio(TipoNaturezaPrecatorio tipoNaturezaPrecatorio) {
        // Stored even when null, so a deselect clears both the field and the panel text.
        this.natureza = tipoNaturezaPrecatorio;
        String texto="";
        
        if (tipoNaturezaPrecatorio != null) {
            texto = tipoNaturezaPrecatorio.getCodigoFormatado()+" - "+tipoNaturezaPrecatorio.getDescricao();
        }
        
        pnlBaseCC.setTextoCampoCC("getCct_txtTipoNaturazaPrecatorio",texto);
    }

    /**
     * insere a versão textual da classe Origem de Precatório nos campos da tela  do formulário
     * 
     */
    public void setTipoOrigemPrecatorio(TipoOrigemPrecatorio tipoOrigemPrecatorio) {
        this.origem = tipoOrigemPrecatorio;
        String texto="";
        
        if (tipoOrigemPrecatorio != null) {
            texto = tipoOrigemPrecatorio.getCodigoFormatado()+" - "+tipoOrigemPrecatorio.getDescricao();
        }

        pnlBaseCC.setTextoCampoCC("getCct_txtTipoOrigemPrecatorio",texto);
    }    

    /**
     * Copies three raw screen values from the map by key, with no parsing. A key absent from the
     * map keeps the earlier value of its field.
     */
    protected void atualizaInteiros() {   
        Object obj;
        if (getInteiros() != null) {
            obj = getInteiros().get("txtNumeroPrecatorio");
            if (obj != null) {
                try {
                    //TODO: fazer verificação se o campo é inteiro
                    String campo = (String) obj;
                    numeroPrecatorio = new String(campo);
                }catch (NumberFormatException e) {
                    numeroPrecatorio = null;
                }
            }
            obj = getInteiros().get("txtAno");
            if (obj != null) {
                try {
                    //TODO: fazer verificação se o campo é inteiro
                    String campo = (String) obj;
                    ano = new String(campo);
                }catch (NumberFormatException e) {
                    ano = null;
                }
            }
            obj = getInteiros().get("txtCPF_CNPJ");
            if (obj != null) {
                try {
                    //TODO: fazer verificação se o campo é inteiro
                    String campo = (String) obj;
                    cpfCNPJ = new String(campo);
                }catch (NumberFormatException e) {
                    cpfCNPJ = null;
                }
            }
        }
    }

    /**
     * Every precatório field comes through getInteiros, so nothing is read from the string map.
     */
    protected void atualizaStrings() {}


    public void visibleComponents() {
        pnlBaseCC.setVisiblePrecatorio();
    }

    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
        // The list-table command decides which field is set; any other command is ignored.
        if(command.equals("LIST_TIPO_NATUREZA_PRECATORIO")) {
            setTipoNaturezaPrecatorio((TipoNaturezaPrecatorio) listTableObject);
        }
        if(command.equals("LIST_TIPO_ORIGEM_PRECATORIO")) {
            setTipoOrigemPrecatorio((TipoOrigemPrecatorio) listTableObject);
        }
    }

    public void deselectObjectFromTable(String command) {
        if(command.equals("LIST_TIPO_NATUREZA_PRECATORIO")) {
            setTipoNaturezaPrecatorio(null);
        }
        if(command.equals("LIST_TIPO_ORIGEM_PRECATORIO")) {
            setTipoOrigemPrecatorio(null);
        }
    }    	
	
}
