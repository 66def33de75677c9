/*
 * Builds the accounting-balances report for one management unit and competence. It loads the unit,
 * picks the account list by unit type, computes per-account balances, drops all-zero rows and
 * hands the rows to RelatorioGenerator, which returns a JasperPrint. geraRelatorio is the entry
 * point: it stores competencia in a field that gerarRelatorio, obtemCompetenciaAnterior and the
 * account and sum queries all read, so it must be set before gerarRelatorio runs. Units of type 5
 * or 14 take their figures from sums returned by LancamentoContabilDAO; the others sum
 * MovimentoContabil lists through acumulaMovimentoContabil. Per-account figures live in instance
 * fields that each iteration overwrites, and DAO failures close the Hibernate session and yield a
 * null report.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioSaldosContabeis;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioSaldosContabeisBO extends SfingeBusinessBO implements IGeradorRelatorio{

	/**
	 * Each DAO is created on first use by its getInstance getter, bound to this BO's session ID.
	 */
	private ContaContabilDAO instanceDAO;
	private UnidadeGestoraDAO instanceUnidadeGestoraDAO;
	private LancamentoContabilDAO instanceLancamentoContabilDAO;
	private MovimentoContabilDAO instanceMovimentoContabilDAO;

	/**
	 * data collects the report rows handed to RelatorioGenerator; list holds the ContaContabil
	 * results that the loop walks.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	private List lstLancamento = new ArrayList();
	private List lstMovimento = new ArrayList();

	/**
	 * A six-digit value split as a four-digit year prefix plus a bimester 01 to 06 in digits 5-6,
	 * as obtemCompetenciaAnterior and the report parameter read it; it stays 0 until geraRelatorio
	 * sets it.
	 */
	private long competencia = 0;
	private long competenciaAnterior = 0;

	/**
	 * Raw sums from LancamentoContabilDAO for type 5/14 units, later netted into the Double fields
	 * below.
	 */
	private double saldoExercAnteriorCredordbl = 0;
	private double saldoExercAnteriorDevedordbl = 0;
	private double saldoAtualCredordbl = 0;
	private double saldoAtualDevedordbl = 0;


	private IUnidadeGestora ug = null;
	private Hashtable ht = null;
	/**
	 * Bimester amounts; both branches leave them set, and the zero check and the row read them.
	 */
	private double noBimestreDevedordb1 = 0.0;
	private double noBimestreCredordb1 = 0.0;
	private double ateBimestreAtualDevedordb1 = 0.0;
	private double ateBimestreAtualCredordb1 = 0.0;

	/**
	 * Values of the current row; in both the saldoExercicioAnterior and saldoAtual pairs, one
	 * member is 0 and the other holds the absolute net amount.
	 */
	private String nomeConta = null;
	private String codigoConta = null;
	private Double saldoExercicioAnteriorDevedor = null;
	private Double saldoExercicioAnteriorCredor = null;
	private Double noBimestreDevedor = null;
	private Double noBimestreCredor = null;
	private Double ateBimestreAtualDevedor = null;
	private Double ateBimestreAtualCredor = null;
	private Double saldoAtualDevedor = null;
	private Double saldoAtualCredor = null;

	public RelatorioSaldosContabeisBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio() {

		// Runs before the queries because the up-to-bimester sums need the previous competence; it
		// throws StringIndexOutOfBoundsException if competencia has fewer than six digits, as with
		// the initial 0.
		competenciaAnterior = obtemCompetenciaAnterior(competencia);

		try {
			
			// The unit's type decides both which account query runs here and where the loop takes
			// its sums from.
			ug = this.getInstanceUnidadeGestoraDAO().get(getIdentificadorUnidadeGestora());

			// tipos de unidade 5 e 14 usam lançamentos contábeis; os demais, movimentos contábeis
			if ( ug.getTipoUnidade().getCodigoTipoUnidade() == 5 ||
				 ug.getTipoUnidade().getCodigoTipoUnidade() == 14 )
				list = this.getInstanceDAO().getContaContabilCompetenciaLancamento(competencia,true,getIdentificadorUnidadeGestora());
			else
				list = this.getInstanceDAO().getContaContabilCompetenciaMovimento(competencia,true,getIdentificadorUnidadeGestora());

		}  catch (SfingeApplicationException ex) {
			System.out.println(ex.getMessage());
			try{this.closeHibernateSession();}catch(SfingeHibernateException e){}
			return null;
		} catch (SfingeHibernateException ex) {
			System.out.println(ex.getMessage());
			try{this.closeHibernateSession();}catch(SfingeHibernateException e){}
			return null;
		}
		// If the unit lookup failed, the method has already returned null above. If ug itself
		// came back null, the loop condition below throws on the first row.
		System.out.println("list size = "+list.size());

		// Set only in the type 5/14 branch; once set, the loop ends after the current account's
		// row is handled.
		boolean encerraLaco = false;
		for (int i = 0; i < list.size(); i++) {

			try {
				if ( ug.getTipoUnidade().getCodigoTipoUnidade() == 5 ||
					 ug.getTipoUnidade().getCodigoTipoUnidade() == 14)
				{
					// Every sum is for the current account; values stored in Credor fields come
					// from calls with 1L as the second argument and Devedor fields from 2L, and
					// only the last two calls pass competenciaAnterior.
					saldoExercAnteriorDevedordbl = this.getInstanceLancamentoContabilDAO().getSomatorioLancamentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),2L,1L,competencia,0L,1,getIdentificadorUnidadeGestora());
					saldoExercAnteriorCredordbl = this.getInstanceLancamentoContabilDAO().getSomatorioLancamentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),1L,1L,competencia,0L,1,getIdentificadorUnidadeGestora());
					noBimestreCredordb1 = this.getInstanceLancamentoContabilDAO().getSomatorioLancamentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),1L,2L,competencia,0L,3,getIdentificadorUnidadeGestora());
					noBimestreDevedordb1 = this.getInstanceLancamentoContabilDAO().getSomatorioLancamentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),2L,2L,competencia,0L,3,getIdentificadorUnidadeGestora());
					ateBimestreAtualCredordb1 = this.getInstanceLancamentoContabilDAO().getSomatorioLancamentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),1L,2L,competencia,competenciaAnterior,2,getIdentificadorUnidadeGestora());
					ateBimestreAtualDevedordb1 = this.getInstanceLancamentoContabilDAO().getSomatorioLancamentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),2L,2L,competencia,competenciaAnterior,2,getIdentificadorUnidadeGestora());

					double saldoCredor = 0.0;
					double saldoDevedor = 0.0;

					// Totals add the three components; e.g. credits 100+20+30=150 and debits
					// 40+10+0=50 give a current credit balance of 100 below.
					saldoCredor = saldoExercAnteriorCredordbl + noBimestreCredordb1 + ateBimestreAtualCredordb1;
					saldoDevedor = saldoExercAnteriorDevedordbl + noBimestreDevedordb1 + ateBimestreAtualDevedordb1;

					// The net previous-year amount goes into one column: credit 80 and debit 200
					// give net -120, so credor 0 and devedor 120; a net of exactly 0 lands in
					// credor as 0.
					if ( (saldoExercAnteriorCredordbl - saldoExercAnteriorDevedordbl) >= 0 ){
						saldoExercicioAnteriorCredor = new Double(saldoExercAnteriorCredordbl - saldoExercAnteriorDevedordbl);
						saldoExercicioAnteriorDevedor = new Double(0);
					}
					else{
						saldoExercicioAnteriorCredor = new Double(0);
						saldoExercicioAnteriorDevedor = new Double((saldoExercAnteriorCredordbl - saldoExercAnteriorDevedordbl)*(-1));
					}

					if ( (saldoCredor - saldoDevedor) >= 0 ){
						saldoAtualCredor = new Double(saldoCredor - saldoDevedor);
						saldoAtualDevedor = new Double(0);
					}
					else{
						saldoAtualCredor = new Double(0);
						saldoAtualDevedor = new Double((saldoCredor - saldoDevedor)*(-1));
					}
					encerraLaco = true; // o laço não deve mais rodar para este tipo de unidade

				}
				else
				{
					// The first query is netted into the previous-year pair with the same sign
					// rule as the type 5/14 branch.
					lstMovimento =  this.getInstanceMovimentoContabilDAO().getLstMovimentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),1L,0L,competencia,0L,1,getIdentificadorUnidadeGestora());
				      ht = acumulaMovimentoContabil(lstMovimento);
				      // ht holds the sums as strings, so each use parses them back to double.
				      if ( (Double.parseDouble((String)ht.get("c")) - Double.parseDouble((String)ht.get("d"))) >= 0 ){
						saldoExercicioAnteriorCredor = new Double(Double.parseDouble((String)ht.get("c")) - Double.parseDouble((String)ht.get("d")));
						saldoExercicioAnteriorDevedor = new Double(0);
					}
					else{
						saldoExercicioAnteriorCredor = new Double(0);
						saldoExercicioAnteriorDevedor = new Double((Double.parseDouble((String)ht.get("c")) - Double.parseDouble((String)ht.get("d")))*(-1));
					}

					// Bimester totals are kept gross, credit and debit separately, and the db1
					// copies feed the zero check and the row.
					lstMovimento =  this.getInstanceMovimentoContabilDAO().getLstMovimentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),2L,0L,competencia,0L,3,getIdentificadorUnidadeGestora());
				      ht = acumulaMovimentoContabil(lstMovimento);
				      noBimestreCredor =  new Double(Double.parseDouble((String)ht.get("c")));
				      noBimestreDevedor = new Double(Double.parseDouble((String)ht.get("d")));
				      noBimestreCredordb1 = noBimestreCredor.doubleValue();
				      noBimestreDevedordb1 = noBimestreDevedor.doubleValue();

					lstMovimento =  this.getInstanceMovimentoContabilDAO().getLstMovimentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),2L,0L,competencia,0L,1,getIdentificadorUnidadeGestora());
				      ht = acumulaMovimentoContabil(lstMovimento);
				      ateBimestreAtualCredor = new Double(Double.parseDouble((String)ht.get("c")));
				      ateBimestreAtualDevedor =  new Double(Double.parseDouble((String)ht.get("d")));
				      ateBimestreAtualCredordb1 = ateBimestreAtualCredor.doubleValue();
				      ateBimestreAtualDevedordb1 = ateBimestreAtualDevedor.doubleValue();

				      // The current balance is the net of this query's credits and debits, split
				      // by sign into one column.
				      lstMovimento =  this.getInstanceMovimentoContabilDAO().getLstMovimentoContabilRelatorio(((ContaContabil)list.get(i)).getIdentificador(),1L,2L,competencia,0L,4,getIdentificadorUnidadeGestora());
					ht = acumulaMovimentoContabil(lstMovimento);
					if ( (Double.parseDouble((String)ht.get("c")) - Double.parseDouble((String)ht.get("d"))) >= 0 ){
						saldoAtualCredor = new Double(Double.parseDouble((String)ht.get("c")) - Double.parseDouble((String)ht.get("d")));
						saldoAtualDevedor = new Double(0);
					}
					else{
						saldoAtualCredor = new Double(0);
						saldoAtualDevedor = new Double((Double.parseDouble((String)ht.get("c")) - Double.parseDouble((String)ht.get("d")))*(-1));
					}
				 }
			} catch (SfingeApplicationException ex) {
				// A DAO failure in any iteration discards the rows built so far and returns null
				// after trying to close the session.
				System.out.println(ex.getMessage());
				try{this.closeHibernateSession();}catch(SfingeHibernateException e){}
				return null;
			} catch (SfingeHibernateException ex) {
				System.out.println(ex.getMessage());
				try{this.closeHibernateSession();}catch(SfingeHibernateException e){}
				return null;
			}

			// Code and name label the row; a row whose eight amounts are all 0 is only logged and
			// is not added to data.
			codigoConta = ((ContaContabil)list.get(i)).getCodigoconta();
			nomeConta = ((ContaContabil)list.get(i)).getNomeconta();

			// For types 5 and 14 the bimester fields come from the sums above. In the other branch
			// the *db1 fields are copied from the bimester Double fields computed there.
			if (saldoExercicioAnteriorDevedor.doubleValue() == 0 &&
				saldoExercicioAnteriorCredor.doubleValue() == 0 &&
				noBimestreDevedordb1 == 0 && noBimestreCredordb1 == 0 &&
				ateBimestreAtualDevedordb1 == 0 && ateBimestreAtualCredordb1 == 0 &&
				saldoAtualDevedor.doubleValue() == 0 && saldoAtualCredor.doubleValue() == 0)
				System.out.println("Tudo ZERO: Pula ! ["+i+"]");
			else
				data.add(new RelatorioSaldosContabeis(codigoConta,nomeConta,Util.formataDouble(saldoExercicioAnteriorDevedor.doubleValue()),Util.formataDouble(saldoExercicioAnteriorCredor.doubleValue()),Util.formataDouble(noBimestreDevedordb1),Util.formataDouble(noBimestreCredordb1),Util.formataDouble(ateBimestreAtualDevedordb1),Util.formataDouble(ateBimestreAtualCredordb1),Util.formataDouble(saldoAtualDevedor.doubleValue()),Util.formataDouble(saldoAtualCredor.doubleValue())));

			// Checked after the row is handled, so for a type 5/14 unit at most one account is
			// processed.
			if (encerraLaco)
				break;
		}

		// The session is closed once the queries are done, and any error from closing is ignored.
		try{this.closeHibernateSession();}catch(SfingeHibernateException e){}

		// Named parameters passed to the template together with the rows.
		Map parameters = new HashMap();

		parameters.put("ReportTitle","Saldos Contábeis");

		String dataHoraAtual = Util.formataDataHora(new Date());
		// The competence is shown as digits 5-6, a slash, then the first four, so 123403 becomes
		// "03/1234".
		String strCompetencia = Long.toString(competencia); 

		// Assumes the formatted date-time has at least 16 characters; characters 0-9 and 10-15 are
		// joined with "  -".
		parameters.put("DataHoraAtual",dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		// Ver como mostrar a competencia !
		parameters.put("competencia",strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));
		// If logo.jpg is missing from the working directory, the exception is swallowed and
		// logo_image is passed as null.
		InputStream is = null;
		
		try{
		  is = new FileInputStream(java.lang.System.getProperty("user.dir") + "/logo.jpg");
		}catch(Exception e){
		}
		
	     parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		try {
			// A generation error is printed and null is returned.
			return rGen.gerarRelatorio("RelatorioSaldosContabeis",parameters,data);
		} catch (RelatrioException ex) {
			System.out.println(ex.getMessage());
			return null;
		}

	}

	/**
	 * Steps back one bimester: 123403 gives 123402, and bimester 01 wraps to 06 of the previous
	 * prefix, so 123401 gives 123306; digits 5-6 outside 01 to 06 return 0.
	 */
	private long obtemCompetenciaAnterior(long competenciaAtual){
		long competenciaAnterior = 0;

		String bimestreCompetencia = String.valueOf(competenciaAtual).substring(4, 6);

		if ( bimestreCompetencia.equals("01") )
			competenciaAnterior = Long.parseLong(String.valueOf(Long.parseLong(String.valueOf(competenciaAtual).substring(0,4)) - 1) + "06");
		else if ( bimestreCompetencia.equals("02") )
			competenciaAnterior = Long.parseLong(String.valueOf(competenciaAtual).substring(0,4) + "01");
		else if ( bimestreCompetencia.equals("03") )
			competenciaAnterior = Long.parseLong(String.valueOf(competenciaAtual).substring(0,4) + "02");
		else if ( bimestreCompetencia.equals("04") )
			competenciaAnterior = Long.parseLong(String.valueOf(competenciaAtual).substring(0,4) + "03");
		else if ( bimestreCompetencia.equals("05") )
			competenciaAnterior = Long.parseLong(String.valueOf(competenciaAtual).substring(0,4) + "04");
		else if ( bimestreCompetencia.equals("06") )
			competenciaAnterior = Long.parseLong(String.valueOf(competenciaAtual).substring(0,4) + "05");

		return competenciaAnterior;

	}

	private double acumulaLancamentoContabil(List lstLanc){
		double somaValor = 0;
		for (int i = 0; i < lstLanc.size(); i++) {
			   somaValor = somaValor + ((LancamentoContabil)lstLanc.get(i)).getValorlancamento();
		}
		return somaValor;
	}

	/**
	 * Sums credit and debit across the MovimentoContabil entries and stores them as strings under
	 * "c" and "d"; an empty list gives "0.0" for both, and credits 10 and 5 with debits 3 and 0
	 * give c "15.0" and d "3.0".
	 */
	private Hashtable acumulaMovimentoContabil(List lstMovimento){
		Hashtable params = new Hashtable();
		double somaCredito = 0;
		double somaDebito = 0;
		for (int i = 0; i < lstMovimento.size(); i++) {
			   somaCredito = somaCredito + ((MovimentoContabil)lstMovimento.get(i)).getValorcredito();
			   somaDebito = somaDebito + ((MovimentoContabil)lstMovimento.get(i)).getValordebito();
		}
		params.put("c",Double.toString(somaCredito));
		params.put("d",Double.toString(somaDebito));
		return params;
	}


	/**
	 * Created once with this BO's session ID and reused by every later call on the same instance.
	 */
	public ContaContabilDAO getInstanceDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (this.instanceDAO == null)
			this.instanceDAO = new ContaContabilDAO(super.getSessionID());
		return this.instanceDAO;
	}

	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException,SfingeHibernateException {
	        if (this.instanceUnidadeGestoraDAO == null)
	            this.instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
	        return this.instanceUnidadeGestoraDAO;
	}

	public LancamentoContabilDAO getInstanceLancamentoContabilDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (this.instanceLancamentoContabilDAO == null)
			this.instanceLancamentoContabilDAO = new LancamentoContabilDAO(super.getSessionID());
		return this.instanceLancamentoContabilDAO;
	}

	public MovimentoContabilDAO getInstanceMovimentoContabilDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (this.instanceMovimentoContabilDAO == null)
			this.instanceMovimentoContabilDAO = new MovimentoContabilDAO(super.getSessionID());
		return this.instanceMovimentoContabilDAO;
	}

	/**
	 * Stores competencia for gerarRelatorio, then wraps its JasperPrint, which is null on any
	 * failure, with the code 6904L.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		this.competencia = competencia;
		return new RetornoOKRelatorio( 6904L, this.gerarRelatorio() );
	}


}
