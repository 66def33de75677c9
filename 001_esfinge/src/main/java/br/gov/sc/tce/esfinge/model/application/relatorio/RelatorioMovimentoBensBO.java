/*
 * Builds the asset movement report for one competence period and one management unit. getRelatorio
 * picks one of two DAOs. From period 200801 on, municipal units are queried through
 * MovimentoBensPUDAO, which yields MovimentoBensPlanoUnico records; otherwise MovimentoBensDAO is
 * used and yields MovimentoBens records. Each record becomes a RelatorioMovimentoBens row holding
 * the account, the movement type, the formatted period and the currency value. The rows go with
 * header parameters to RelatorioGenerator, and any DAO failure is printed to standard error and
 * yields a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens.MovimentoBensDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens.MovimentoBensPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioMovimentoBens;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioMovimentoBensBO extends SfingeBusinessBO implements
		IGeradorRelatorio {
	/**
	 * Both DAOs are created lazily by their getters with this object's session ID and kept for
	 * reuse.
	 */
	private MovimentoBensDAO instanceMovimentoBensDAO;
	private MovimentoBensPUDAO instanceMovimentoBensPUDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();

	/**
	 * Per-row working values, overwritten by every loop pass before the row bean is created.
	 */
	private int anoCriacaoContabil = 0;
	private String codigoConta = null;
	private int codigoTipoMovimentoBens = 0;
	private String anoMesCompentencia = null;
	private String valorMovimento = null;

	public RelatorioMovimentoBensBO(String astrSessionID,
			int aintIdentificadorUnidadeGestora) {
		super(astrSessionID, aintIdentificadorUnidadeGestora);
	}

	public MovimentoBensDAO getInstanceMovimentoBensDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (instanceMovimentoBensDAO == null) {
			instanceMovimentoBensDAO = new MovimentoBensDAO(super
					.getSessionID());
		}
		return instanceMovimentoBensDAO;
	}

    public MovimentoBensPUDAO getInstanceMovimentoBensPUDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (instanceMovimentoBensPUDAO == null) {
			instanceMovimentoBensPUDAO = new MovimentoBensPUDAO(super
					.getSessionID());
		}
		return instanceMovimentoBensPUDAO;
	}
	
	/**
	 * Delegates to getRelatorio and wraps its result, which may be null, with code 6904.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904, this.getRelatorio(competencia));
	}
	
	public JasperPrint getRelatorio(long lngCompetencia) {
		try {
			// A partir de 01/2008, UGs municipais usam o plano de contas único
			if (lngCompetencia >= 200801 && isUGMunicipal() == true){
				list = getInstanceMovimentoBensPUDAO()
						.getMovimentoBensporCompetencia(lngCompetencia,
								super.getIdentificadorUnidadeGestora());
				
			}
			else{
				   list = getInstanceMovimentoBensDAO()
	           .getMovimentoBensporCompetencia(lngCompetencia,
							super.getIdentificadorUnidadeGestora());
			}
			
			// Pads the yyyymm value to at least six digits without group separators, so 200803
			// formats as "200803" and 803 as "000803".
			NumberFormat n = NumberFormat.getInstance();
			n.setMinimumIntegerDigits(6);
			n.setGroupingUsed(false);

			for (int i = 0; i < list.size(); i++) {
				// Repeats the query's branch test so that each element is cast to the type the
				// chosen DAO returned; the two tests must stay identical, or the casts throw
				// ClassCastException.
				if (lngCompetencia >= 200801 && isUGMunicipal() == true){
					// Plan-único rows report a fixed account creation year of 2008 and the
					// formatted account code, while the other rows take both from their account
					// record.
					anoCriacaoContabil = 2008;
					codigoConta = ((MovimentoBensPlanoUnico) list.get(i)).getContaContabilPlanoUnico().getCodigoFormatado();
					codigoTipoMovimentoBens = ((MovimentoBensPlanoUnico) list.get(i)).getTipoMovimentoBens().getCodigotipomovimentobens();
					anoMesCompentencia = n.format(((MovimentoBensPlanoUnico) list.get(i)).getAnoMes());
					valorMovimento = Util.formataCurrency(((MovimentoBensPlanoUnico) list.get(i)).getValorMovimento());
				}
				else{
					anoCriacaoContabil = ((MovimentoBens) list.get(i)).getContacontabil().getDataanocriacao();
					codigoConta = ((MovimentoBens) list.get(i)).getContacontabil().getCodigoconta();
					codigoTipoMovimentoBens = ((MovimentoBens) list.get(i)).getTipomovimentoben().getCodigotipomovimentobens();
					anoMesCompentencia = n.format(((MovimentoBens) list.get(i)).getAnomes());
					valorMovimento = Util.formataCurrency(((MovimentoBens) list.get(i)).getValormovimento());
				}
				// Converts the padded digits to yyyy/MM, so "200803" becomes "2008/03"; this is
				// year first, unlike the MM/yyyy header.
				anoMesCompentencia = anoMesCompentencia.substring(0, 4) + "/" + anoMesCompentencia.substring(4, 6);

				// Row i matches record i of the DAO result.
				data.add(i, new RelatorioMovimentoBens(anoCriacaoContabil,
						                               codigoConta,
						                               codigoTipoMovimentoBens,
						                               anoMesCompentencia,
						                               valorMovimento));
			}
		} catch (SfingeApplicationException e) {
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Movimento Bens");
		String dataHoraAtual = Util.formataDataHora(new java.util.Date());
		// Here the time part is taken from fixed positions 10 to 16 of the formatted timestamp
		// instead of being trimmed from the end.
		parameters.put("DataHoraAtual",dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		String strCompetencia = Long.toString(lngCompetencia);
		// MM/yyyy from the yyyymm period, so 200801 becomes "01/2008".
		parameters.put("competencia",strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));
		java.io.InputStream is = null;

		// If the logo file is missing, the exception is ignored and logo_image stays null.
		try {
			is = new java.io.FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}

		parameters.put("logo_image", is);
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		try {
			// On RelatrioException the error is printed to standard error and null is returned
			// below.
			return rGen.gerarRelatorio("RelatorioMovimentoBens", parameters,
					data);
		} catch (RelatrioException e) {
			System.err.println(e);
		}
		return null;
	}

}
