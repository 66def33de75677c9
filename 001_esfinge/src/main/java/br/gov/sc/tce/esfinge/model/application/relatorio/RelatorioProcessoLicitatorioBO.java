/*
 * Builds a Jasper report of the processos licitatórios that a unidade gestora recorded for one
 * competencia. getRelatorio fetches the processes through a lazily created DAO and closes the
 * Hibernate session right after the fetch. It then copies each process's columns into scratch
 * fields and from them into a RelatorioProcessoLicitatorio row in the data list. It adds header
 * parameters and a logo stream, and RelatorioGenerator renders the rows. geraRelatorio wraps the
 * JasperPrint, which may be null, in a RetornoOKRelatorio; the DAO, the fetched list and the row
 * list are instance fields kept across calls.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioProcessoLicitatorio;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioProcessoLicitatorioBO extends SfingeBusinessBO implements IGeradorRelatorio {

    /**
     * Created by getInstanceProcessoLicitatorioDAO on first use and reused after that.
     */
    private ProcessoLicitatorioDAO instanceProcessoLicitatorioDAO;

    /**
     * Rows passed to the engine. Each is inserted at index i, so the order follows the fetched
     * list.
     */
    private List data = new ArrayList();

    /**
     * Processes returned by the DAO; each call of getRelatorio replaces the previous list.
     */
    private List list = new ArrayList();

    /**
     * Scratch fields for one process's columns. Every one is assigned on each loop pass before the
     * row is built, so no value carries over from the previous process.
     */
    private String numeroProcessoLicitatorio = null;

    private String numeroEdital = null;
    
    private int tipoCotacao = 0;
    
    private int numeroSequencialComissao = 0;
    
    private Date dataDesignacaoComissao = null;
    
    private int tipoObjeto = 0;
    
    private int codigoModalidade = 0;
    
    private Date dataLimiteEntregaPropostas = null;
    
    private String nomeResponsavelJuridico = null;
    
    private Date dataAprovacaoAssessoriaJuridica = null;
    
    private String descricaoObjetoLicitacao = null;
    
    private String valorTotalPrevisto = null;
    
    private Date dataAberturaCertame = null;
    
    private Date dataPlanilhaCustos = null;
    
    private Date dataHomologacao = null;
    
    private String valorGarantiaProposta = null;
    
    private String numeroCpfResponsavel = null;
    
    private int tipoLicitacao = 0;
    
    private Date dataHomologacaoPregoeiro = null;
    
    private String indicativoRegistroPreco = null;
    
    private String indicativoAmbitoInternacional = null;

    public RelatorioProcessoLicitatorioBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Fetches the processes for the competencia and builds one report row per process, then calls
     * the report engine. Returns null if the DAO fetch fails or the engine throws RelatrioException.
     * The competencia must have at least six digits in yyyyMM form.
     */
    public JasperPrint getRelatorio(long competencia) {
        try {
            // If the DAO throws, null is returned, as when the report engine fails.
            this.list = this.getInstanceProcessoLicitatorioDAO().getProcessoLicitatorioPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            System.err.println(e);
            return null;
        } catch (SfingeHibernateException e) {
            System.err.println(e);
            return null;
        } finally {
            // The finally closes the Hibernate session as soon as the fetch ends, on success or
            // failure, and ignores any error from closing. The loop below then works on the list
            // that was already returned.
            try {
                super.closeHibernateSession();
            } catch (Exception e) {
                
            }
        }

        for (int i = 0; i < this.list.size(); i++) {

            // Numbers and text columns are copied as returned, with null passed through to the
            // row.
            this.numeroProcessoLicitatorio = ((ProcessoLicitatorio) this.list.get(i)).getNumeroProcessoLicitatorio();

            this.numeroEdital =((ProcessoLicitatorio) this.list.get(i)).getNumeroEdital();

            // The tipo de objeto, modalidade and tipo de licitação associations are dereferenced
            // with no null check. Every record must have all three, or a NullPointerException
            // stops the report. A pregão has no tipo de cotação; it is printed as 0.
            this.tipoCotacao = ((ProcessoLicitatorio) this.list.get(i)).getTipoCotacao() == null ? 0 : ((ProcessoLicitatorio) this.list.get(i)).getTipoCotacao().getCodigoTipoCotacao();
            


            this.tipoObjeto = ((ProcessoLicitatorio) this.list.get(i)).getTipoObjetoLicitacao().getCodigoTipoObjetoLicitacao();
            
            this.codigoModalidade =  ((ProcessoLicitatorio) this.list.get(i)).getModalidadeLicitacao().getCodigoModalidade();

 
            // Dates are passed to the row bean as Date objects, unformatted, and may be null.
            this.dataLimiteEntregaPropostas = ((ProcessoLicitatorio) this.list.get(i)).getDataLimiteEntregaPropostas();
            
            
            this.nomeResponsavelJuridico = ((ProcessoLicitatorio) this.list.get(i)).getNomeResponsavelJuridico();
            
            this.dataAprovacaoAssessoriaJuridica = ((ProcessoLicitatorio) this.list.get(i)).getDataAprovacaoAcessoriaJuridica();
            
            this.descricaoObjetoLicitacao = ((ProcessoLicitatorio) this.list.get(i)).getDescricaoObjetoLicitacao();
            
            // Both currency columns are formatted with Util.formataCurrency with no zero check,
            // unlike the blank-on-zero handling in other reports.
            this.valorTotalPrevisto = Util.formataCurrency(((ProcessoLicitatorio) this.list.get(i)).getValorTotalPrevisto());
            
            this.dataAberturaCertame = ((ProcessoLicitatorio) this.list.get(i)).getDataAberturaCertame();
            
            this.dataPlanilhaCustos = ((ProcessoLicitatorio) this.list.get(i)).getDataPlanilhaCustos();
            
            this.dataHomologacao = ((ProcessoLicitatorio) this.list.get(i)).getDataHomologacao();
            
            this.valorGarantiaProposta =  Util.formataCurrency(((ProcessoLicitatorio) this.list.get(i)).getValorGarantiaProposta());

            // Without a comissão, both comissão columns are set explicitly to 0 and null.
            if(((ProcessoLicitatorio) this.list.get(i)).getComissaoLicitacao()!=null){
	            this.numeroSequencialComissao = ((ProcessoLicitatorio) this.list.get(i)).getComissaoLicitacao().getNumeroSequencial();
	            
	            this.dataDesignacaoComissao = ((ProcessoLicitatorio) this.list.get(i)).getComissaoLicitacao().getDataDesignacaoComissao();
            }else{
            	this.numeroSequencialComissao = 0;
            	this.dataDesignacaoComissao = null;
            }
            // The responsável's CPF is formatted by Util.formataCPF; a process with no responsável
            // gets an empty string.
            if(((ProcessoLicitatorio) this.list.get(i)).getResponsavel()!=null){
	            this.numeroCpfResponsavel =  Util.formataCPF(((ProcessoLicitatorio) this.list.get(i)).getResponsavel().getNumeroCpf());
            }else{
            	this.numeroCpfResponsavel = "";
            }
            
            this.tipoLicitacao = ((ProcessoLicitatorio) this.list.get(i)).getTipoLicitacao().getCodigoTipoLicitacao();
            
            this.dataHomologacaoPregoeiro = ((ProcessoLicitatorio) this.list.get(i)).getDataHomologacaoPregoeiro();
            
            // Both boolean indicators print as "S" or "N".
            if (((ProcessoLicitatorio) this.list.get(i)).isIndicativoRegistroPreco())
                this.indicativoRegistroPreco = "S";
            else
                this.indicativoRegistroPreco = "N";
            
            if (((ProcessoLicitatorio) this.list.get(i)).isIndicativoAmbitoInternacional())
                this.indicativoAmbitoInternacional = "S";
            else
                this.indicativoAmbitoInternacional = "N";
            

            // The constructor takes all 21 columns by position, so this argument order must match
            // RelatorioProcessoLicitatorio's parameter order. Neighbouring arguments often share a
            // type (int codes, Dates, Strings), so a swapped pair would still compile.
            this.data.add(i, new RelatorioProcessoLicitatorio(this.numeroProcessoLicitatorio,
                                                              this.numeroEdital, 
                                                              this.tipoCotacao,
                                                              this.numeroSequencialComissao, 
                                                              this.dataDesignacaoComissao,
                                                              this.tipoObjeto,
                                                              this.codigoModalidade,
                                                              this.dataLimiteEntregaPropostas,
                                                              this.nomeResponsavelJuridico,
                                                              this.dataAprovacaoAssessoriaJuridica,
                                                              this.descricaoObjetoLicitacao,
                                                              this.valorTotalPrevisto,
                                                              this.dataAberturaCertame,
                                                              this.dataPlanilhaCustos,
                                                              this.dataHomologacao,
                                                              this.valorGarantiaProposta,
                                                              this.numeroCpfResponsavel,
                                                              this.tipoLicitacao,
                                                              this.dataHomologacaoPregoeiro,
                                                              this.indicativoRegistroPreco,
                                                              this.indicativoAmbitoInternacional));
        }

        Map parameters = new HashMap();

        // The report header title is passed as the ReportTitle parameter.
        parameters.put("ReportTitle", "Processo Licitatório");
        String dataHoraAtual = Util.formataDataHora(new Date());
        // DataHoraAtual is the first ten characters of the formatted timestamp, then "  -", then
        // characters 10 to 15, so the string needs at least 16 characters.
        parameters.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHoraAtual.substring(0, 10))).append("  -").append(dataHoraAtual.substring(10, 16)).toString());
        String strCompetencia = Long.toString(competencia);
        // The competencia prints as MM/yyyy: for example 202403 becomes "03/2024". A value with
        // fewer than six digits raises StringIndexOutOfBoundsException, which is not caught in
        // this method.
        parameters.put("competencia", new StringBuffer(String.valueOf(strCompetencia.substring(4, 6))).append("/").append(strCompetencia.substring(0, 4)).toString());

        InputStream is = null;
        // If logo.jpg cannot be opened from the working directory, the error is ignored and
        // logo_image is null.
        try {
            is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
        } catch (Exception e) {
        }
        parameters.put("logo_image", is);

        RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

        try {
            // Only RelatrioException from the engine is caught here. Runtime exceptions from the
            // loop, such as the NullPointerException described above, propagate to the caller.
            return rGen.gerarRelatorio("RelatorioProcessoLicitatorio", parameters, data);
        } catch (RelatrioException e) {
            System.err.println(e);
            return null;
        }

    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
        // The report, or null when the fetch or the engine failed, is wrapped with the fixed code
        // 6904L.
        return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
    }

    /**
     * Creates the DAO with this object's session id the first time it is needed. Its declared
     * exceptions, like those of the query, make getRelatorio return null.
     */
    public ProcessoLicitatorioDAO getInstanceProcessoLicitatorioDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceProcessoLicitatorioDAO == null)
            this.instanceProcessoLicitatorioDAO = new ProcessoLicitatorioDAO(super.getSessionID());
        return this.instanceProcessoLicitatorioDAO;
    }

}
