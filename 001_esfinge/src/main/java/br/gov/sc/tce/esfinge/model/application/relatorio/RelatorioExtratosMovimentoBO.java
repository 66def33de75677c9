/*
 * Builds the RelatorioExtratosMovimento summary for one competencia by combining database tables
 * with an XML configuration. getRelatorio takes each table that TabelaDAO reports as non-basic and
 * finds its TABELA element in TabelasExtratosMovimento.xml. For every field element under that
 * TABELA, it fetches the field's Double values for the competencia and produces one row with a
 * count, a formatted sum, a label and a mask. The parsed document and the DAO are cached per
 * instance, and the Hibernate session is closed after each run.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.util.XMLReaderException;
import br.gov.sc.tce.esfinge.common.util.XMLUtil;
import br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.tabela.TabelaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioExtratosMovimento;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RelatorioExtratosMovimentoBO extends SfingeBusinessBO implements IGeradorRelatorio {

    private TabelaDAO tabelaDAO = null;
    private Document docXML = null;
    
    /**
     * Only the session ID reaches the superclass; the identificadorUnidadeGestora argument is not
     * used.
     */
    public RelatorioExtratosMovimentoBO(String sessionID, int identificadorUnidadeGestora) {
	super(sessionID);
    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
	return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
    }
    
    public JasperPrint getRelatorio(long competencia) {
	try {
	    List lstDetalhes = new ArrayList();
	    // Tables whose name is null, or that have no matching TABELA element, add no rows.
	    List lstTabelas = getTabelaDAO().getListTabelaNaoBasica();
	    for (int i=0; i < lstTabelas.size(); i++) {
		Tabela tabela = (Tabela)lstTabelas.get(i);
		if ((tabela.getNome() != null)) {
		    BeanNodeListCampo beanCampos = getBeanNodeListCampo(tabela.getNome().trim());
		    if (beanCampos != null)
			for (int j=0; j < beanCampos.getCampos().getLength(); j++){
			    Node node = beanCampos.getCampos().item(j);
			    // Whitespace text and other non-element children of the TABELA node are skipped.
			    if (node.getNodeType() == Node.ELEMENT_NODE) {
				String assunto = null;
				String valorTotalizado = null;
				String campoTotalizado = null;
				Long qtd = null;
				long qtdAux = 0;
				double valorTotalizadoAux = 0;
				NamedNodeMap atributos = node.getAttributes();
				// A missing NOME, CREDITO or DEBITO attribute makes getNamedItem return null. The
				// resulting NullPointerException reaches the outer catch, and the whole report
				// becomes null.
				String campo = atributos.getNamedItem("NOME").getNodeValue().trim();
				String credito = atributos.getNamedItem("CREDITO").getNodeValue().trim();
				String debito = atributos.getNamedItem("DEBITO").getNodeValue().trim();
				Iterator itrDouble = null;
				// The table's ATOPESSOAL flag selects which DAO query supplies the values; both
				// queries take the bean name, the field name and the competencia.
				if (!beanCampos.isFKAtoPessoal())
				    itrDouble = getTabelaDAO().getListDouble(beanCampos.getBean(), campo, competencia);					
				else 
				    itrDouble = getTabelaDAO().getListDoubleAtoPessoal(beanCampos.getBean(), campo, competencia);
				
				// Sums and counts every value. For example, values 10.0 and 2.5 give qtd 2 and a
				// total of 12.5 before currency formatting; no values give 0 and 0.
				while (itrDouble.hasNext()) {
				    valorTotalizadoAux += ((Double)itrDouble.next()).doubleValue();
				    qtdAux += 1;
				} 
				assunto = tabela.getNome().trim();
				qtd = new Long(qtdAux);
				valorTotalizado = Util.formataCurrency(valorTotalizadoAux);
				// A missing MASKREL attribute also throws and fails the whole report.
				campoTotalizado = atributos.getNamedItem("MASKREL").getNodeValue().trim();
				// CREDITO takes precedence: if both flags are S, only the credit suffix is added.
				// The comparison ignores case.
				if (credito.toUpperCase().equals("S"))
				    assunto += " - A cr\u00e9dito";
				else if (debito.toUpperCase().equals("S"))
				    assunto += " - A d\u00e9bito";
				
				lstDetalhes.add(new RelatorioExtratosMovimento(assunto, qtd, valorTotalizado, campoTotalizado));
			    }
			}
		}
	    }
	    HashMap parametrosRelatorio = new HashMap();
	    String dataHora = Util.formataDataHora(new Date());
	    parametrosRelatorio.put("tituloRelatorio", "Extratos de Movimento");
	    // Drops the last three characters of the formatted date-time instead of cutting at index
	    // 16. The parameter keys here are lowercase and must match the template.
	    parametrosRelatorio.put("dataHoraAtual", dataHora.substring(0, 10) + " -" + dataHora.substring(10, dataHora.length() - 3));
	    // The competencia digits are split as four then two, so 201403 becomes "03/2014".
	    parametrosRelatorio.put("competencia", Long.toString(competencia).substring(4, 6) + "/" + Long.toString(competencia).substring(0, 4));	

	    
	    InputStream is = null;
	    // A missing logo.jpg is ignored and leaves logo_image null.
	    try { is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg"); } catch (Exception e) { }
		parametrosRelatorio.put("logo_image", is);
	    
	    RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	    return relatorio.gerarRelatorio("RelatorioExtratosMovimento", parametrosRelatorio, lstDetalhes);
	} catch(Exception e) {
	    e.printStackTrace();
	    return null;
	} finally {
	    // Runs after the return value is computed; close errors are ignored.
	    try {
		super.closeHibernateSession();
	    } catch(Exception e) { }
	}
    }
    
    /**
     * Scans the TABELA elements for a NOME equal to the given name, ignoring case, and returns the
     * first match. Any error, such as a missing BEAN or ATOPESSOAL attribute or an unreadable
     * document, is printed and gives null. That table is then skipped rather than failing the
     * report.
     */
    private BeanNodeListCampo getBeanNodeListCampo(String tabela) {
	BeanNodeListCampo retorno = null;
	try {
	    NodeList noTabela = getDocXML().getElementsByTagName("TABELA");
	    for (int i = 0; i < noTabela.getLength(); i++) {
		Node node = noTabela.item(i);
		if (node.getNodeType() == Node.ELEMENT_NODE) {
		    NamedNodeMap atributos = node.getAttributes();
		    String tabelaXML = atributos.getNamedItem("NOME").getNodeValue().trim();
		    if (tabela.equalsIgnoreCase(tabelaXML)) {
			String bean = atributos.getNamedItem("BEAN").getNodeValue().trim();
			String atoPessoal = atributos.getNamedItem("ATOPESSOAL").getNodeValue().trim();
			retorno = new BeanNodeListCampo(bean, node.getChildNodes(), atoPessoal.equalsIgnoreCase("S"));
			return retorno;
		    }
		}
	    }
	} catch(Exception e) { 
	    e.printStackTrace();
	}
	return retorno;
    }

    /**
     * Loads the configuration once and caches it. If loading throws, docXML stays null and the
     * next call tries again.
     */
    public Document getDocXML() throws XMLReaderException {
	if (docXML == null) {
	    String urlArqXML = "/br/gov/sc/tce/esfinge/model/application/config/TabelasExtratosMovimento.xml";
	    docXML = XMLUtil.loadDocument(urlArqXML);
	}
	return docXML;
    }

    /**
     * Creates the DAO on first use with the session ID and reuses it afterwards.
     */
    public TabelaDAO getTabelaDAO() throws SfingeHibernateException, SfingeApplicationException {
	if (tabelaDAO == null)
	    tabelaDAO = new TabelaDAO(super.getSessionID());
	return tabelaDAO;
    }

    /**
     * Pairs a TABELA element's BEAN name with its child nodes, which are the field definitions,
     * and with whether ATOPESSOAL was S; that flag picks the DAO query in getRelatorio.
     */
    private class BeanNodeListCampo {
	
	private String bean = null;
	private NodeList campos = null;
	private boolean isFKAtoPessoal = false;

	public BeanNodeListCampo(String bean, NodeList campos, boolean isFKAtoPessoal) {
	    this.bean = bean;
	    this.campos = campos;
	    this.isFKAtoPessoal = isFKAtoPessoal;
	}

	public String getBean() {
	    return bean;
	}
	
	public NodeList getCampos() {
	    return campos;
	}
	
	public boolean isFKAtoPessoal() {
	    return isFKAtoPessoal;
	}
    }
}
