/*
 * Produces a JasperPrint of bidder registration entries for one competence period of the current
 * management unit. gerarRelatorio loads the rows through a lazily created DAO and copies each row
 * into a RelatorioCadastroParticipanteLicitacao bean. Each bean gets the process number, person
 * type, formatted CIC, issuing body, registration number and dates. It then adds title, timestamp,
 * period and logo parameters and hands them to RelatorioGenerator. geraRelatorio wraps that result
 * with code 6904 for IGeradorRelatorio, and any load or generation failure gives a null
 * JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao.CadastroParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioCadastroParticipanteLicitacao;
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

public class RelatorioCadastroParticipanteLicitacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private CadastroParticipanteLicitacaoDAO instanceCadastroParticipanteLicitacaoDAO;
	/**
	 * Report beans for the generator, filled by index in the loop and not cleared between calls on
	 * the same instance.
	 */
	private List data 		= new ArrayList();
	/**
	 * Raw DAO rows, replaced on each successful load.
	 */
	private List list 		= new ArrayList();
	private long competencia;

	/**
	 * The per-row fields below are overwritten on every loop iteration and only carry values into
	 * the bean constructor.
	 */
	private String numProLic		= null; //Número do processo licitatório
	private long tipPes; //Tipo de pessoa
	private String cic				= null; // CPF ou CNPJ da Empresa/Representante
	private String nomOrgEmis		= null; //Nome do órgão emissor								
	private String numCad; //Número do cadastro
	private Date dtCadastro		= null; //Data do Cadastro
	private Date dtValidade		= null; //Data de validadde

	public RelatorioCadastroParticipanteLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * The competencia parameter shadows the field of the same name, so both the query and the
	 * period label use the argument.
	 */
	public JasperPrint gerarRelatorio (long competencia) {
		try {
			// On a DAO exception the stack trace is printed and no report is produced.
			list = getInstanceCadastroParticipanteLicitacaoDAO().getListaCadastroParticipanteLicitacaoPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch(SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch(SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		}

		// One bean per DAO row, added at the same index as its row.
		for (int i = 0; i < list.size(); i++) {
			numProLic =  ((CadastroParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getProcessoLicitatorio().getNumeroProcessoLicitatorio();
			tipPes = ((CadastroParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa();
			// Type 1 is formatted with formataCPF and type 2 with formataCGC; any other code falls
			// back to the raw number, so type 3 with CIC 123 prints "123".
			if (tipPes == 1)
				cic = Util.formataCPF(((CadastroParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			else if (tipPes == 2)
				cic = Util.formataCGC(((CadastroParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			else
				cic = Long.toString(((CadastroParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			nomOrgEmis = ((CadastroParticipanteLicitacao)list.get(i)).getNomeOrgaoEmisssor();
			numCad = ((CadastroParticipanteLicitacao)list.get(i)).getNumeroCadastro();
			// The registration and validity dates are taken from each row and may be null.
			dtCadastro = ((CadastroParticipanteLicitacao)list.get(i)).getDataCadastro();
			dtValidade = ((CadastroParticipanteLicitacao)list.get(i)).getDataValidade();

			data.add(i, new RelatorioCadastroParticipanteLicitacao(numProLic,tipPes,cic,nomOrgEmis,numCad,dtCadastro,dtValidade));		
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Cadastro Participante Licitação");

		String dataHoraAtual=Util.formataDataHora(new Date());
		String strCompetencia = competencia+"";

		// The key here is DataHoraAtual, with two spaces before the dash; the timestamp must still
		// be at least 16 characters for the substrings.
		parameters.put("DataHoraAtual",dataHoraAtual.substring(0,10)+"  -"+dataHoraAtual.substring(10,16));
		// Same period layout as the bloqueio report: 202403 prints as "03/2024", and fewer than 6
		// digits throws.
		parameters.put("competencia",strCompetencia.substring(4,6)+"/"+strCompetencia.substring(0,4));

		InputStream is=null;
		try{
			// A missing or unreadable logo leaves is null, and that null is still put under
			// logo_image.
			is=new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		}catch(Exception e){}

		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {	
			// On RelatrioException only the message is printed and null is returned.
			JasperPrint jp = rGen.gerarRelatorio("RelatorioCadastroParticipanteLicitacao",parameters,data);
			return jp;
		}catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}

	/**
	 * Public lazy getter; the DAO is bound to this BO's session ID on first use and reused
	 * afterwards.
	 */
	public CadastroParticipanteLicitacaoDAO getInstanceCadastroParticipanteLicitacaoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if ( instanceCadastroParticipanteLicitacaoDAO == null ) {
			instanceCadastroParticipanteLicitacaoDAO = new CadastroParticipanteLicitacaoDAO(super.getSessionID());
		}
		return instanceCadastroParticipanteLicitacaoDAO;
	}

	/**
	 * IGeradorRelatorio entry point; code 6904 is attached even when the report is null.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L,gerarRelatorio(competencia));		
	}
}
