/*
 * Builds the pension-beneficiary report for one competencia and can also show it in a desktop
 * window. getRelatorio loads every beneficiary of the BO's managing unit from the lazily created
 * BeneficiarioPensaoDAO and closes the Hibernate session. It then keeps only beneficiaries whose
 * pension act carries the requested competencia and turns each into a RelatorioBeneficiarioPensao
 * row with a currency-formatted share value. Those rows and the title, timestamp, competencia and
 * logo parameters go to RelatorioGenerator under the template RelatorioBeneficiarioPensao.
 * geraRelatorio serves the IGeradorRelatorio interface, while relatorio() looks up the released
 * competencia itself and opens the result in the inner RelatorioPreview frame.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao.BeneficiarioPensaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBeneficiarioPensao;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

/**
 * Lists pension beneficiaries whose death-pension act belongs to the requested competencia; DAO
 * errors give a null report, session and logo errors are silently dropped here.
 */
@SuppressWarnings ( {"unchecked", "unused"} )
public class RelatorioBeneficiarioPensaoBO extends SfingeBusinessBO implements IGeradorRelatorio
{
    // Created on first use by getInstanceBeneficiarioPensaoDAO and reused afterwards.
    private BeneficiarioPensaoDAO instanceBeneficiarioPensaoDAO = null;
    // Report rows; getRelatorio adds to it without clearing, so it starts empty only on a fresh
    // instance.
    private List data = new ArrayList();
    private List list = new ArrayList();
    // Scratch fields overwritten for each matching beneficiary; after getRelatorio they hold the
    // last matched row's values.
    private String numeroAto = null;
    private String numeroMatricula = null;
    private int numeroSequencialCota = 0;
    private Date dataRequerimento = null;
    private String nomeBeneficiario = null;
    private String valorCota = null;
    // Only relatorio() reads this field; it assigns the released competencia first.
    private long competencia = 0;

    public RelatorioBeneficiarioPensaoBO(String sessionID, int identificadorUnidadeGestora)
    {
        super(sessionID, identificadorUnidadeGestora);
    }

    // The parameter shadows the competencia field, so this method neither reads nor changes the
    // field.
    public JasperPrint getRelatorio(long competencia){
    	try {
    		// The DAO is queried by managing unit only; the competencia filter is applied in
    		// memory below.
    		list = this.getInstanceBeneficiarioPensaoDAO().getBeneficiarioPensao(this.getIdentificadorUnidadeGestora());
    	} catch (SfingeApplicationException e) {
    		System.out.println(e.getMessage());
    		return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		} finally {
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}
    	BeneficiarioPensao beneficiarioPensao = null;
    	// indice advances only on a match, so rows stay contiguous: if beneficiaries 0 and 2 of
    	// five match, they land at positions 0 and 1.
    	int indice = 0;
        for (int i = 0; i < list.size(); i++){
        	beneficiarioPensao = (BeneficiarioPensao)list.get(i);
        	// Exact comparison of the act's competencia with the argument; getPensaoMorte() and
        	// getAtoPessoal() must be non-null for every beneficiary listed.
        	if (beneficiarioPensao.getPensaoMorte().getAtoPessoal().getCompetencia() == competencia){
        		numeroAto = beneficiarioPensao.getPensaoMorte().getAtoPessoal().getNumeroAto();
        		numeroMatricula = beneficiarioPensao.getPensaoMorte().getAtoPessoal().getServidor().getNumeroMatricula();
        		numeroSequencialCota = beneficiarioPensao.getNumeroSequencialCota();
        		dataRequerimento = beneficiarioPensao.getDataRequerimento();
        		nomeBeneficiario = beneficiarioPensao.getNomeBeneficiario();
        		// The share is stored as formatted text, not as a number, so the report receives
        		// it ready for display.
        		valorCota = Util.formataCurrency(beneficiarioPensao.getValorCota());
        		data.add(indice++, new RelatorioBeneficiarioPensao(
        				numeroAto, 
                        numeroMatricula, 
                        numeroSequencialCota, 
                        dataRequerimento, 
                        nomeBeneficiario, 
                        valorCota));
        	}
        }
        Map parameters = new HashMap();
        parameters.put("ReportTitle", "Beneficiário Pensão");

        String dataHoraAtual = Util.formataDataHora(new Date());
        String strCompetencia = Long.toString(competencia);

        parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
        // The competencia is read as yyyyMM: 201203 shows as 03/2012, and fewer than six digits
        // throws StringIndexOutOfBoundsException.
        parameters.put("competencia", strCompetencia.substring(4, 6) + "/" +  strCompetencia.substring(0, 4));
        InputStream is = null;
        try
        {
            is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
        }
        catch (Exception e)
        {
        }
        parameters.put("logo_image", is);
        RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        try
        {
            return rGen.gerarRelatorio("RelatorioBeneficiarioPensao", parameters, data);
        }
        catch (RelatrioException e)
        {
            System.out.println(e.getMessage());
        }
        return null;
    }

    // Desktop preview of the released competencia, the one the report screen proposes.
    public void relatorio(){
    	try {
    		// Any failure looking up the released competencia is printed, and the method returns
    		// without building or showing a report.
    		competencia = getInstanceCompetencia().getCompetenciaLiberada();
    	} catch (Exception e) {
    		System.out.println(e);
    		return;
    	}
    	// Uses code 1 rather than the 6904 of geraRelatorio; RelatorioPreview reads only the
    	// JasperPrint from the wrapper.
    	RetornoOKRelatorio retorno = new RetornoOKRelatorio(1, this.getRelatorio(competencia));
        new RelatorioPreview(retorno);
    }

    // Non-static inner class, so it is created through an enclosing BO instance; it opens a
    // JRViewer window as soon as it is constructed.
    public class RelatorioPreview
    {
        private JasperPrint jPrint;
        private JFrame frame;

        public RelatorioPreview(RetornoOKRelatorio retornoOKRelatrio)
        {
        	jPrint = retornoOKRelatrio.getJasperPrint();
            // init must run before show because it is what creates the frame.
            init();
            frame.show();
        }

        public void init()
        {
            // Errors while building the viewer are printed and swallowed, leaving frame unset.
            try
            {
                JRViewer view = new JRViewer(jPrint);
                frame = new JFrame();
                frame.getContentPane().add(view);
                frame.setSize(getScreenSize());
                // Closing the preview window ends the whole JVM, not just this frame.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public Dimension getScreenSize()
        {
            // Full screen size minus 25 pixels of height: a 1920x1080 screen gives a 1920x1055
            // frame.
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.getWidth(), dim.getHeight() - 25);
            return dim;
        }
    }

    public BeneficiarioPensaoDAO getInstanceBeneficiarioPensaoDAO() throws SfingeApplicationException, SfingeHibernateException {
        // Built once with this BO's session id; constructor exceptions propagate to getRelatorio's
        // try, which returns null.
        if (instanceBeneficiarioPensaoDAO == null) {
        	instanceBeneficiarioPensaoDAO = new BeneficiarioPensaoDAO(super.getSessionID());
        }
        return instanceBeneficiarioPensaoDAO;
    }
    
    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
     */
    public RetornoOKRelatorio geraRelatorio(long competencia)
    {
        // Same fixed code 6904 as the other report BOs, with a null print passed through
        // unchanged.
        return new RetornoOKRelatorio(6904, this.getRelatorio(competencia));
    }


}
