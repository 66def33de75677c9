/*
 * Keeps the five parts of an expense account code (economic category, nature group, application
 * modality, expense element and its detailing) and moves them between one numeric code and the
 * panel's text fields. Parts arrive one at a time from table picks through recieveObjectFromTable
 * and its setters, or all at once from setCodigoContaReceitaDespesa, which splits a code and looks
 * up each part with a panel action. getCodigoContaReceitaDespesa rebuilds the code from the same
 * fields, so it needs the first four to have been set by one of those paths first. Deselecting a
 * part clears both the part and its text.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

/**
 * Classe que manipula proprias relações entre componentes para a conta de despesa.<p>
 */
public class ManipuladorContaDespesa extends ManipuladorBaseCodigoContaReceitaDespesa {
	/**
	 * Possui um Categoria Econômica
	 */
	private CategoriaEconomicaDespesa categoriaEconomica;
	/**
	 * Possui um Grupo Natureza
	 */
	private GrupoNaturezaDespesa grupoNatureza;
	/**
	 * Possui uma Modalidade
	 */
	private ModalidadeAplicacao modalidade;
	/**
	 * Possui um Elementao de despesa
	 */
	private ElementoDespesa elementoDespesa;
	/**
	 * Possui um detalhamento também chamado de desdobro
	 */
	private DetalhamentoElementoDespesa detalheElemento;
	
	/**
	 * Construtor ManipuladorContaDespesa
	 *
	 * @param pnlBaseCntC
	 */
	public ManipuladorContaDespesa(PnlCadBaseCodigoContaReceitaDespesaView pnlBaseCntC) {
		super(pnlBaseCntC);
	}
	

	/**
	 * Recupera o código da conta pelos componentes de conta de despesa<p>
	 *
	 * @return Integer
	 */
	public Integer getCodigoContaReceitaDespesa(){
		ContaDespesa despesa;
		try {
			// Joins a leading 3 with each part in a fixed order; with example parts category "3",
			// group "3", modality "90", element "39" and no detailing, the text is "3339039" plus
			// "00", which gives "333903900". The group adds getCodigoGrupoNatureza, while the
			// other parts add formatted codes.
			despesa = new ContaDespesa( new StringBuffer(String.valueOf(3))
							.append(categoriaEconomica.getCodigoFormatado())
							.append(grupoNatureza.getCodigoGrupoNatureza())
							.append(modalidade.getCodigoFormatado())
							.append(elementoDespesa.getCodigoElementoFormatado())
							.append(detalheElemento == null ? "00" : detalheElemento.getCodigoFormatado())
							.toString());
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			// An invalid code comes back as null rather than as an exception, so callers must
			// handle a missing code.
			return null;
		}
		return new Integer(despesa.toString());
	}
	
	/**
	 * Seta um código para os campos da tela, para esta conta de despesa<p>
	 *
	 */
	public void setCodigoContaReceitaDespesa(Integer strContaCorrente) {
		ContaDespesa despesa;
		try {
			// Parsing through ContaDespesa validates the code and gives access to its parts by
			// IConstantes keys; on failure the method returns before any field or panel text
			// changes.
			despesa = new ContaDespesa(strContaCorrente.toString());
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}
		String codigoCategoriaEconomica = despesa.get(IConstantes.CATEGORIA_ECONOMICA).toString().trim();
		String codigoGrupoNatureza = despesa.get(IConstantes.GRUPO_NATUREZA).toString().trim();
		String codigoModalidade = despesa.get(IConstantes.MODALIDADE_APLICACAO).toString().trim();
		String codigoElemento = despesa.get(IConstantes.ELEMENTO).toString().trim();
		String codigoDetalhe;
		// The detailing part may be absent from a parsed code; "00" is then used, the same value
		// getCodigoContaReceitaDespesa appends when detalheElemento is null.
		if(despesa.get(IConstantes.DETALHAMENTO_ELEMENTO) == null) {
			codigoDetalhe = "00";
		} else {
			codigoDetalhe = despesa.get(IConstantes.DETALHAMENTO_ELEMENTO).toString().trim();
		}
		
		//Categoria
		try {
			// Each lookup below passes its key as a panel parameter, runs a named action and takes
			// the first element of the result list as the match.
			pnlBaseCC.addParameter("codigoCategoriaEconomica",codigoCategoriaEconomica);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_CATEGORIA_ECONOMICA_BY_CODIGO");
			List lst = r.getListResults();
			if(lst.get(0) == null)
				throw new SfingeScreenException("NADA");
			categoriaEconomica = (CategoriaEconomicaDespesa) lst.get(0);
		}
		catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Categoria Econômica");
			e.printStackTrace();
			categoriaEconomica = new CategoriaEconomicaDespesa();
			// On a failed lookup the part is replaced by a new object holding only the parsed
			// code; Integer.parseInt throws NumberFormatException, uncaught here, if that part is
			// not numeric.
			categoriaEconomica.setCodigo(Integer.parseInt(codigoCategoriaEconomica));
		}
		pnlBaseCC.setTextoCampoRD("getCct_txtCategoriaEconom",new StringBuffer(String.valueOf(categoriaEconomica.getCodigoFormatado()))
												.append(" - ").append(categoriaEconomica.getDescricao()).toString());
		
		//Grupo Natureza
		try {
			pnlBaseCC.addParameter("idGrupoNaturezaDespesa",codigoGrupoNatureza);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_GRUPO_NATUREZA");
			List lst = r.getListResults();
			if(lst.get(0) == null)
				throw new SfingeScreenException("NADA");
			grupoNatureza = (GrupoNaturezaDespesa) lst.get(0);
		}
		catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Grupo Natureza");
			e.printStackTrace();
			grupoNatureza = new GrupoNaturezaDespesa();
			grupoNatureza.setCodigo(Integer.parseInt(codigoGrupoNatureza));
		}
		// Unlike the other parts, the group text shows the plain getCodigo rather than a formatted
		// code.
		pnlBaseCC.setTextoCampoRD("getCct_txtGrupoNatureza", new StringBuffer(String.valueOf(grupoNatureza.getCodigo()))
												.append(" - ").append(grupoNatureza.getDescricao()).toString());
		
		//Modalidade Aplicação
		try {
			pnlBaseCC.addParameter("idModalidadeAplicacao",codigoModalidade);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_MODALIDADE_APLICACAO");
			List lst = r.getListResults();
			if(lst.get(0) == null)
				throw new SfingeScreenException("NADA");
			modalidade = (ModalidadeAplicacao) lst.get(0);
		}
		catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Modalidade Aplicação");
			e.printStackTrace();
			modalidade = new ModalidadeAplicacao();
			modalidade.setCodigo(Integer.parseInt(codigoModalidade));
		}
		pnlBaseCC.setTextoCampoRD("getCct_txtModalidade",new StringBuffer(String.valueOf(modalidade.getCodigoFormatado()))
												.append(" - ").append(modalidade.getDescricao()).toString());
		
		//Elemento Despesa
		try {
			pnlBaseCC.addParameter("idElementoDespesa",codigoElemento);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_ELEMENTO_DESPESA");
			List lst = r.getListResults();
			if(lst.get(0) == null)
				throw new SfingeScreenException("NADA");
			elementoDespesa = (ElementoDespesa) lst.get(0);
		}
		catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo ElementoDespesa");
			e.printStackTrace();
			elementoDespesa = new ElementoDespesa();
			elementoDespesa.setCodigo(Integer.parseInt(codigoElemento));
		}
		pnlBaseCC.setTextoCampoRD("getCct_txtElementoDespesa",new StringBuffer(String.valueOf(elementoDespesa.getCodigoElementoFormatado()))
												.append(" - ").append(elementoDespesa.getDescricao()).toString());
		
		//Detalhamento
		try {
			pnlBaseCC.addParameter("codigoDetalhamentoElemento",codigoDetalhe);
			// Detailing codes are looked up together with the id of the element resolved just
			// above, so the element step must run before this one.
			pnlBaseCC.addParameter("codigoElementoDespesa", (elementoDespesa == null) ? "0" : Long.toString(elementoDespesa.getId()));
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_DETALHAMENTO_ELEMENTO_DESPESA_BY_CODIGO");
			List lst = r.getListResults();
			// A null first result is not treated as an error: detailing falls back to code 0, and
			// the field shows only its formatted code, with no " - description" suffix.
			if(lst.get(0) == null) {
				detalheElemento = new DetalhamentoElementoDespesa();
				detalheElemento.setCodigo(0);
				pnlBaseCC.setTextoCampoRD("getCct_txtDetalheElemento", detalheElemento.getCodigoFormatado());
			} else {
				detalheElemento = (DetalhamentoElementoDespesa) lst.get(0);
				pnlBaseCC.setTextoCampoRD("getCct_txtDetalheElemento",new StringBuffer(String.valueOf(detalheElemento.getCodigoFormatado()))
					.append(" - ").append(detalheElemento.getDescricao()).toString());
			}
		} catch (SfingeScreenException ex) {
			// On an exception detailing also becomes code 0, but unlike the null case the
			// detailing text field is left as it was.
			ex.printStackTrace();
			detalheElemento = new DetalhamentoElementoDespesa();
			detalheElemento.setCodigo(0);
		}
	}
	
	/**
	 * Valida o campo da conta de despesa; nenhuma validação é feita<p>
	 *
	 * @throws SfingeValidateException
	 */
	public void validateField() throws SfingeValidateException {
	}
	
	/**
	 * Limpa os campos da tela de conta de despesa<p>
	 */
	public void clearFields(){
		// Only the held parts are reset; the panel's text fields are not changed here.
		categoriaEconomica = null;
		elementoDespesa = null;
		grupoNatureza = null;
		modalidade = null;
		detalheElemento = null;
	}
	
	/**
	 * Seta a categoria econômica<p>
	 *
	 * @param cat
	 */
	public void setCategoriaEconomicaDespesa(CategoriaEconomicaDespesa cat) {
		// Each setter stores its part and rewrites the matching text field as "code -
		// description", or as empty text when given null, which is how deselection clears the
		// display.
		categoriaEconomica = cat;
		String texto = "";
		if (cat != null)
			texto = new StringBuffer(String.valueOf(cat.getCodigoFormatado())).append(" - ").append(cat.getDescricao()).toString();
		pnlBaseCC.setTextoCampoRD("getCct_txtCategoriaEconom",texto);
	}
	
	/**
	 * Seta um grupo natureza<p>
	 *
	 * @param grupo
	 */
	public void setGrupoNatureza(GrupoNaturezaDespesa grupo) {
		grupoNatureza = grupo;
		String texto = "";
		if (grupo != null)
			texto = new StringBuffer(String.valueOf(grupo.getCodigo())).append(" - ").append(grupo.getDescricao()).toString();
		pnlBaseCC.setTextoCampoRD("getCct_txtGrupoNatureza",texto);
	}
	
	/**
	 * Seta a modalidade<p>
	 * 
	 * @param modalidade
	 */
	public void setModalidadeAplicacao(ModalidadeAplicacao modalidade) {
		this.modalidade = modalidade;
		String texto = "";
		if (modalidade != null)
			texto = new StringBuffer(String.valueOf(modalidade.getCodigoFormatado())).append(" - ").append(modalidade.getDescricao()).toString();
		pnlBaseCC.setTextoCampoRD("getCct_txtModalidade",texto);
	}
	
	/**
	 * Seta o elemento<p>
	 * 
	 * @param elemento
	 */
	public void setElementoDespesa(ElementoDespesa elemento) {
		elementoDespesa = elemento;
		String texto = "";
		if (elemento != null)
			texto = new StringBuffer(String.valueOf(elemento.getCodigoElementoFormatado())).append(" - ").append(elemento.getDescricao()).toString();
		pnlBaseCC.setTextoCampoRD("getCct_txtElementoDespesa", texto);
	}

	/**
	 * Seta um detalhamento<p>
	 *
	 * @param detalheElemento
	 */
	public void setDetalheElementoDespesa(DetalhamentoElementoDespesa detalheElemento) {
		this.detalheElemento = detalheElemento;
		String texto = "";
		if (detalheElemento != null)
			texto = new StringBuffer(String.valueOf(detalheElemento.getCodigoFormatado()))
									.append(" - ").append(detalheElemento.getDescricao()).toString();
		pnlBaseCC.setTextoCampoRD("getCct_txtDetalheElemento", texto);
	}
	
	/**
	 * Define os componentes que serão exibidos pela conta de despesa<p>
	 */
	public void visibleComponents(){
		// Shows the component set the panel groups under 3.
		pnlBaseCC.setVisible3();
	}
	
	/**
	 * Recebe o objeto da tabela da conta de despesa<p>
	 *
	 * @param listTableObject
	 * @param command
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// The commands are tested one after another with no else; since the strings differ, a call
		// updates at most one part, and an unknown command changes nothing.
		if (command.equals("LIST_CATEGORIA_ECONOMICA")){
			setCategoriaEconomicaDespesa((CategoriaEconomicaDespesa) listTableObject);
		}
		if (command.equals("LIST_GRUPO_NATUREZA")){
			setGrupoNatureza((GrupoNaturezaDespesa) listTableObject);
		}
		if (command.equals("LIST_MODALIDADE")){
			setModalidadeAplicacao((ModalidadeAplicacao) listTableObject);
		}
		if (command.equals("LIST_ELEMENTO_DESPESA_EMPENHO")){
			setElementoDespesa((ElementoDespesa) listTableObject);
			// The chosen element's id is also kept as the panel parameter elementoDespesa, which
			// deselection resets to 0.
			pnlBaseCC.addParameter("elementoDespesa", elementoDespesa.getId());
		}
		if (command.equals("LIST_DETALHE_ELEMENTO_DESPESA")){
			setDetalheElementoDespesa((DetalhamentoElementoDespesa) listTableObject);
		}
	}
	
	/**
	 * Desseleciona o objeto da tabela<p>
	 *
	 * @param command
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_CATEGORIA_ECONOMICA")){
			setCategoriaEconomicaDespesa(null);
		}
		if (command.equals("LIST_GRUPO_NATUREZA")){
			setGrupoNatureza(null);
		}
		if (command.equals("LIST_MODALIDADE")){
			setModalidadeAplicacao(null);
		}
		if (command.equals("LIST_ELEMENTO_DESPESA_EMPENHO")){
			setElementoDespesa(null);
			// Resets the element parameter to 0 so that it no longer refers to the deselected
			// element.
			pnlBaseCC.addParameter("elementoDespesa", 0);
		}
		if (command.equals("LIST_DETALHE_ELEMENTO_DESPESA")){
			setDetalheElementoDespesa(null);
		}
	}
}
