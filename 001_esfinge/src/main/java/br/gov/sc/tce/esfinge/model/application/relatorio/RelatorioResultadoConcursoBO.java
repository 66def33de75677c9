/*
 * Produces the contest results report print for one competence period of the current management
 * unit. geraRelatorio calls getRelatorio. getRelatorio loads the ResultadoConcurso entities
 * through the lazily created DAO and flattens each one into a RelatorioResultadoConcurso row. It
 * does this by walking from the specialty to its contest's legal text and to the cargo, group,
 * reference and level record. The per-row values live in shared instance fields overwritten on
 * each pass, and the rows accumulate in the data field and go with the header parameters to
 * RelatorioGenerator. Lookup and generation errors are printed and produce a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioResultadoConcurso;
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

public class RelatorioResultadoConcursoBO extends SfingeBusinessBO implements IGeradorRelatorio {
	
	/**
	 * Created on first use by getInstanceDAO with this object's session id and reused afterwards.
	 */
	private ResultadoConcursoDAO instanceDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
	
    /**
     * Scratch fields for the current row; each one is reassigned on every loop pass before the row
     * is added.
     */
    String numeroEdital = null;
    long numeroEspecialidade = 0;
    long numeroInscricao = 0;
    long tipoQuadro = 0;
    String codigoQuadro =null;
    Date dataInicioVigenciaCargo = null;
    String codigoGrupo = null;
    String codigoReferencia = null; 
    String codigoNivel= null;
    String numeroCPF = null;
    String nomeAprovado = null;
    long numeroClassificacao = 0;
    Date dataDesabilitacao = null;
    String indicativoPortadorDeficiencia = null;
    
    public RelatorioResultadoConcursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

     /**
      * competencia must render as at least six digits in yyyyMM order, otherwise the header
      * substrings throw.
      */
     public JasperPrint getRelatorio(long competencia)
     {
         try
         {
        	 // Lookup errors are printed and turned into a null print.
        	 list = getInstanceDAO().getListResultadoConcursoPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());
         }catch(SfingeApplicationException e){	        
        	 System.out.println(e.getMessage());
        	 return null;
         }catch(SfingeHibernateException e){
        	 System.out.println(e.getMessage());
        	 return null;
         }
         
	         // There is no emptiness check: an empty list leaves data without rows, and the report
	         // is generated with the header only.
	         for(int i=0; i < list.size(); i++){
	        	 // The edict number is the legislation number of the legal text of the contest
	        	 // that owns the specialty; every link in this chain must be non-null, or the call
	        	 // throws.
	        	 numeroEdital = ((ResultadoConcurso) list.get(i)).getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao();
	        	 numeroEspecialidade = ((ResultadoConcurso) list.get(i)).getEspecialidade().getNumeroEspecialidade();
		         numeroInscricao = ((ResultadoConcurso) list.get(i)).getNumeroInscricaoAprovado();
		         // tipoQuadro takes the cargo's staff-table type code, codigoQuadro takes the
		         // cargo code and dataInicioVigenciaCargo takes the cargo's start date, all
		         // reached through the specialty's CargoGrupoReferenciaNivel.
		         tipoQuadro = ((ResultadoConcurso) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
		         codigoQuadro = ((ResultadoConcurso) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo();
		         dataInicioVigenciaCargo = ((ResultadoConcurso) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo();
		         // Group, reference and level codes come from the same CargoGrupoReferenciaNivel
		         // record as the cargo.
		         codigoGrupo = ((ResultadoConcurso) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo();
		         codigoReferencia = ((ResultadoConcurso) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia();
		         codigoNivel = ((ResultadoConcurso) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel();
		         // Only the CPF is reformatted; the other values, dates included, are copied as
		         // the entity returns them.
		         numeroCPF = Util.formataCPF(((ResultadoConcurso) list.get(i)).getNumeroCpfAprovado());
		         nomeAprovado = ((ResultadoConcurso) list.get(i)).getNomeAprovado();
		         numeroClassificacao = ((ResultadoConcurso) list.get(i)).getNumeroClassificacaoAprovado();
		         dataDesabilitacao = ((ResultadoConcurso) list.get(i)).getDataDesabilitacao();
		         
		         // The boolean becomes S or N with no trailing space.
		         if(((ResultadoConcurso) list.get(i)).isIndicativoPortadorDeficiencia() ){
		        	indicativoPortadorDeficiencia = "S"; 
		         }else{
		        	 indicativoPortadorDeficiencia = "N";
		         }
	        	 //adicionando um resultado de concurso ao arrayList
		         
	        	 data.add(i, new RelatorioResultadoConcurso(numeroEdital,
	        			                                    numeroEspecialidade,
	        			                                    numeroInscricao,
	        			                                    tipoQuadro,
	        			                                    codigoQuadro,
	        			                                    dataInicioVigenciaCargo,
	        			                                    codigoGrupo,
	        			                                    codigoReferencia,
	        			                                    codigoNivel,
	        			                                    numeroCPF,
	        			                                    nomeAprovado,
	        			                                    numeroClassificacao,
	        			                                    dataDesabilitacao,
	        			                                    indicativoPortadorDeficiencia
	        			                                    ));
	         }         
         
         //Informacoes que serao exibidas no cabecalho do relatorio
         Map parameters = new HashMap();
         parameters.put("ReportTitle", "Resultado Concurso");
         
         // The header date and time come from characters 0-9 and 10-15 of the formatted current
         // moment, joined by two spaces and a dash.
         String dataHoraAtual = Util.formataDataHora(new Date()); 
         // Split as yyyyMM further down: 200803 is shown as 03/2008, with no label in front.
         String strCompetencia = Long.toString(competencia);
         
         parameters.put("DataHoraAtual", new StringBuffer(dataHoraAtual.substring(0,10)).append("  -")
                 									.append(dataHoraAtual.substring(10, 16)).toString());
         //Competencia atual
         parameters.put("competencia", new StringBuffer(strCompetencia.substring(4, 6)).append("/")
				.append(strCompetencia.substring(0, 4)).toString());

         //inserindo a imagem com o cabecalho esfinge
         InputStream is = null;
	     try
	     {
	       is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).append("/logo.jpg").toString());
	     }catch(Exception e1){}
	     // If logo.jpg is missing from the working directory, the null stream is stored under
	     // logo_image.
	     parameters.put("logo_image", is);
	     	     
	   //gerando o relatorio
	     RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	     
	     try {
			 // A RelatrioException is printed, and null is returned instead of a print.
			 return rGen.gerarRelatorio("RelatorioResultadoConcurso", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
		
	}   
     
     public RetornoOKRelatorio geraRelatorio(long competencia){
     
	   // Wraps the possibly null print together with the code 6904L.
	   return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
     }
     
     /**
      * Lazy getter: after the first call it returns the cached DAO.
      */
     public ResultadoConcursoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
 	 {
 		if(this.instanceDAO == null)
 		{
 			this.instanceDAO = new ResultadoConcursoDAO(super.getSessionID());
 		}
 		
 		return this.instanceDAO;
 	}
    
}
