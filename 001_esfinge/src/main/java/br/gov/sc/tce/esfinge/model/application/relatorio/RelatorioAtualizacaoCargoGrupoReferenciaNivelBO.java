/*
 * Builds the AtualizacaoCargoGrupoReferenciaNivel report for one period and managing unit. The
 * public geraRelatorio(long) stores the period in a field and then calls the private no-argument
 * geraRelatorio. That method queries through a lazily created DAO and closes the Hibernate
 * session. It then turns each record into a nine-value row and fills the report with title,
 * timestamp, period and logo parameters, returning null when the query or the fill fails.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel.AtualizacaoCargoGrupoReferenciaNivelDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAtualizacaoCargoGrupoReferenciaNivel;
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

public class RelatorioAtualizacaoCargoGrupoReferenciaNivelBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getIntanciaAtualizacaoCargoGrupoReferenciaNivelDAO, then reused.
	 */
	private AtualizacaoCargoGrupoReferenciaNivelDAO instanciaAtualizacaoCargoGrupoReferenciaNivelDAO = null;
	/**
	 * Rows passed to the generator, one per queried record, in the query's order.
	 */
	private List detalhesRelatorio = new ArrayList();
	private List listaDeAtualizacaoCargoGrupoReferenciaNivel = new ArrayList();
	/**
	 * Replaced with a new map on each report run.
	 */
	private Map parametrosRelatorio = null;
	/**
	 * Written by geraRelatorio(long) and read by the private geraRelatorio for both the query and
	 * the period parameter.
	 */
	private long competencia = 0;
	
	
	
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// The period must be stored before the no-argument call, because that method takes the
		// period only from this field.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904L, geraRelatorio());
	}

	
	/**
	 * RelatorioBO finds this constructor by reflection because it has two parameters with a String
	 * first, and passes the session ID and unit identifier.
	 */
	public RelatorioAtualizacaoCargoGrupoReferenciaNivelBO(String seesionID, int identificadorUnidadeGestora) {
		super(seesionID, identificadorUnidadeGestora);
	}
	
	
	/**
	 * Queries the updates for the stored period and unit, converts them into report rows and fills
	 * the report; returns null on a query or fill error.
	 */
	private JasperPrint geraRelatorio(){		
		
		try {			
			// On a query failure a message is printed and null is returned instead of a report.
			listaDeAtualizacaoCargoGrupoReferenciaNivel = getIntanciaAtualizacaoCargoGrupoReferenciaNivelDAO().getListAtualizacaoCargoGrupoReferenciaNivelPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(("e "+e).toString());
			return null;
		} catch (SfingeHibernateException e1) {
			System.out.println(("e1 "+e1).toString());
			return null;
		} finally{
			// Runs after both a successful and a failed query, and an error while closing is
			// ignored so it cannot replace the method's outcome.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
				
			}
		}
		// A single reference reused on each pass to hold the current record.
		AtualizacaoCargoGrupoReferenciaNivel atualizacao_cargo_grupo_referencia_nivel = null;
		
		for (int i = 0; i < listaDeAtualizacaoCargoGrupoReferenciaNivel.size(); i++) {
			atualizacao_cargo_grupo_referencia_nivel = (AtualizacaoCargoGrupoReferenciaNivel)listaDeAtualizacaoCargoGrupoReferenciaNivel.get(i);
			// Group, reference and level come from CargoGrupoReferenciaNivel, while board type,
			// code and start date come from its Cargo. A missing link in any chain throws
			// NullPointerException.
			detalhesRelatorio.add(
					i,
					new RelatorioAtualizacaoCargoGrupoReferenciaNivel(
							atualizacao_cargo_grupo_referencia_nivel.getTipoAtualizacao().getTipoAtualizacao(),
							atualizacao_cargo_grupo_referencia_nivel.getTextoJuridico().getTipoTextoJuridico().getTipoTextoJuridico(),
							atualizacao_cargo_grupo_referencia_nivel.getTextoJuridico().getNumeroLegislacao(),
							atualizacao_cargo_grupo_referencia_nivel.getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro(),
							atualizacao_cargo_grupo_referencia_nivel.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo(),
							atualizacao_cargo_grupo_referencia_nivel.getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo(),
							atualizacao_cargo_grupo_referencia_nivel.getCargoGrupoReferenciaNivel().getCodigoGrupo(),
							atualizacao_cargo_grupo_referencia_nivel.getCargoGrupoReferenciaNivel().getCodigoReferencia(),
							atualizacao_cargo_grupo_referencia_nivel.getCargoGrupoReferenciaNivel().getCodigoNivel()
							)
				);
			
		}
		
		//parametrosRelatorio		
		parametrosRelatorio = new HashMap();
		parametrosRelatorio.put("ReportTitle", "Atualização Cargo Grupo Referência Nível");
		
		String dataHora = Util.formataDataHora(new Date());
		// The time part runs from character 10 to three characters before the end. For a
		// 19-character string that is characters 10 to 15, the same cut the AtualizacaoCargo
		// report makes with a fixed 16.
		parametrosRelatorio.put("DataHoraAtual", dataHora.substring(0,10) + " -" +
												dataHora.substring(10,dataHora.length()-3));
		// With the period taken as yyyymm, 202411 becomes "11/2024".
		parametrosRelatorio.put("competencia", Long.toString(competencia).substring(4,6) + "/" +
															   Long.toString(competencia).substring(0,4));
		
		InputStream is = null;
		// If logo.jpg in the working directory can't be opened, the stream stays null and is still
		// put as logo_image.
		try{			 
			 is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		}catch(Exception ex){
			
		 }
		parametrosRelatorio.put("logo_image",is);
		RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());		
		try {
			// Fills the report named "RelatorioAtualizacaoCargoGrupoReferenciaNivel". A
			// RelatrioException is printed and null is returned.
			return relatorio.gerarRelatorio("RelatorioAtualizacaoCargoGrupoReferenciaNivel",parametrosRelatorio,detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
			return null;
		}
		
	}
	
	
	/**
	 * Its checked exceptions surface inside geraRelatorio's try and lead to a null result.
	 */
	private AtualizacaoCargoGrupoReferenciaNivelDAO getIntanciaAtualizacaoCargoGrupoReferenciaNivelDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(instanciaAtualizacaoCargoGrupoReferenciaNivelDAO == null){
			instanciaAtualizacaoCargoGrupoReferenciaNivelDAO = new AtualizacaoCargoGrupoReferenciaNivelDAO(super.getSessionID()); 
		}
		return instanciaAtualizacaoCargoGrupoReferenciaNivelDAO;
	}
	
	
	

}
