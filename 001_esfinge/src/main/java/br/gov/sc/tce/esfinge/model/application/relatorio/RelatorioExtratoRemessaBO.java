/*
 * Builds the RelatorioExtratoRemessa report for one competencia. An ExtratoRemessaBO runs against
 * an ExtratoFactoryUGBO for the current unit and supplies the row list. The package generation
 * date is looked up through CompetenciaBO and PacoteGeradoBO, and the rows and parameters then go
 * to RelatorioGenerator. geraRelatorio wraps the result in a RetornoOKRelatorio; generator errors
 * give null, and the package date is optional.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.model.application.generico.pacoteGerado.PacoteGeradoBO;
import br.gov.sc.tce.esfinge.model.application.generico.relatorio.extratoRemessa.ExtratoFactoryUGBO;
import br.gov.sc.tce.esfinge.model.application.generico.relatorio.extratoRemessa.ExtratoRemessaBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioExtratoRemessaBO extends SfingeBusinessBO
        implements br.gov.sc.tce.esfinge.model.application.generico.relatorio.IGeradorRelatorio {

    /**
     * Created lazily and stays null if its constructor throws.
     */
    private CompetenciaBO instanceCompetenciaBO;
    
    public RelatorioExtratoRemessaBO(String sessionID, int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
	return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
    }
    
    public JasperPrint getRelatorio(long competencia){
		// competencia is narrowed to int here and again in the competencia lookup, so values
		// outside the int range would wrap.
		ExtratoFactoryUGBO extratoFactoryUGBO = new ExtratoFactoryUGBO(super.getSessionID(), super.getIdentificadorUnidadeGestora(), (int)competencia);
		ExtratoRemessaBO extratoRemessaBO = new ExtratoRemessaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		List listaExtrato = new ArrayList();
		extratoRemessaBO.executa(extratoFactoryUGBO, competencia);
	    // The empty list created above is replaced by whatever getListaExtrato returns after
	    // executa has run.
	    listaExtrato = extratoRemessaBO.getListaExtrato();
			
		Map parameters = new HashMap();

		String dataHoraAtual = Util.formataDataHora(new Date());
	 	String comp = Long.toString(competencia);
	 	PacoteGeradoBO pacoteGeradoBO = new PacoteGeradoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	 	
	 	// Any failure in this block only omits the dataPacote parameter and the report is still
	 	// generated; this includes the null CompetenciaBO that the getter below can return.
	 	try{
	 		int idCompetencia = getInstanceCompetenciaBO().getCompetencia((int)competencia).getIdentificador();
		 	Date dtPctGerado = pacoteGeradoBO.getDatePacoteGerado(idCompetencia);
		 	
		    String dataPacoteStr = Util.formataDataDDMMAAAA(dtPctGerado);
		    parameters.put("dataPacote", dataPacoteStr);
	 	}catch(Exception e){
	 		
	 	}
	 		
		// getTitulo comes from the superclass; this report sets no logo_image parameter.
		parameters.put("ReportTitle", this.getTitulo());
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		// The competencia digits are split as four then two, so 201403 becomes "03/2014".
		parameters.put("competenciaEscolhida", comp.substring(4, 6) + "/" + comp.substring(0, 4));
	 	
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		try {
		    return rGen.gerarRelatorio("RelatorioExtratoRemessa", parameters, listaExtrato);
		} catch (RelatrioException e) {
		    // Generator errors are discarded without any logging and yield null.
		    return null;
		}
    }
    /**
     * Swallows constructor exceptions, so it can return null; getRelatorio depends on its own
     * catch to handle that case.
     */
    public CompetenciaBO getInstanceCompetenciaBO() {
    	try {
		    if (instanceCompetenciaBO == null) {
		    	instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		    }
		} catch (Exception e) {
		}
		return instanceCompetenciaBO;
    }
}
