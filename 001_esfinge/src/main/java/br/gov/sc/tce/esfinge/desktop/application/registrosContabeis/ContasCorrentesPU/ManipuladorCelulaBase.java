/*
 * Builds and parses the "destinação de recursos" account string from four looked-up parts:
 * indicador de uso, grupo de fontes, especificação da fonte and detalhamento da destinação.
 * getContaCorrente joins their formatted codes into a DestinacaoRecursos. setContaCorrente splits
 * such a string, fetches each part through panel actions and writes "code - description" into the
 * panel's text fields. Grid selections and deselections reach the same fields through the setters.
 * The competência, compared with 201001, decides whether the detalhamento takes part or is
 * replaced by zeros.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DestinacaoRecursos;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorCelulaBase extends ManipuladorBaseContasCorrentes {

	
	
	/**
	 * Null until chosen in the grid, loaded by setContaCorrente, or after clearFields;
	 * validateField rejects null.
	 */
	protected IndicadorUso idUso;
	
	protected EspecificacaoFonteRecurso especificacaoFonteRecurso;
	
	protected GrupoFontesRecursos grupoFontesRecursos;
	
	/**
	 * Only included in the account string for competências before 201001; from 201001 on, its slot
	 * is filled with the literal "000000".
	 */
	protected DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso;
   
	public ManipuladorCelulaBase(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia){
		super(pnlBaseCntC,competencia);
	}

	
	/**
	 * Concatenates the formatted codes in a fixed order: uso, grupo, especificação, then
	 * detalhamento or zeros. It wraps the result in DestinacaoRecursos, which may reject it, and
	 * returns that object's text. No field is null-checked here, so validateField must pass first
	 * or a NullPointerException follows.
	 */
	public String getContaCorrente(){
		DestinacaoRecursos cct;
		try {
			// For example, competência 201003 appends "000000", while 200912 appends the
			// detalhamento's formatted code.
			if(getCompetencia() >= 201001){
				cct = new DestinacaoRecursos(
						new StringBuffer(String.valueOf(idUso.getCodigoIndicadorUsoFormatado()))
						.append(grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado())
						.append(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado())
						.append("000000")
						.toString());
			}else{
				cct = new DestinacaoRecursos(
						new StringBuffer(String.valueOf(idUso.getCodigoIndicadorUsoFormatado()))
						.append(grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado())
						.append(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado())
						.append(detalhamentoDestinacaoRecurso.getCodigoDetalhamentoDestinacaoRecursoFormatado())
						.toString());
			}
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			// A rejected string yields null, not an exception, so callers must handle a null
			// account.
			return null;
		}
		return cct.toString();
		
	}
	
	/**
	 * Parses the string, then resolves each part in turn, first uso, then grupo, then
	 * especificação, then possibly detalhamento, updating its field and its text box.
	 */
	public void setContaCorrente(String strContaCorrente){
		DestinacaoRecursos destinacao;
		try {
			destinacao = new DestinacaoRecursos(strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			// If the string is rejected, no field or text box is changed.
			return;
		}
		// Parts are trimmed because they serve as lookup parameters and, on failed lookup, are
		// parsed with Integer.parseInt. That call throws NumberFormatException for non-numeric
		// text.
		String idUso = destinacao.get(IConstantes.IDUSO).toString().trim();
		String codigoGrupoFonte = destinacao.get(IConstantes.GRUPO_DESTINACAO).toString().trim();
		String codigoEspecFonte = destinacao.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString().trim();
		String codigoDetalheDestinacao = destinacao.get(IConstantes.DETALHAMENTO_DESTINACAO).toString().trim();
		// Tenta encontrar o IdUso
		try {
			this.pnlBaseCC.addParameter("codigoIdUso", idUso);
			// The code is first set as a named panel parameter, then the action runs and only the
			// first result is used. An empty result list makes get(0) throw
			// IndexOutOfBoundsException, which this catch does not handle.
			ListTableRetornoOK r = (ListTableRetornoOK)this.pnlBaseCC.executeAction("GET_INDICADOR_USO_BY_CODIGO");
			List lst = r.getListResults();
			if(lst.get(0) == null){
				throw new SfingeScreenException("NADA");
			}
			this.idUso = (IndicadorUso)lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo IDUSO");
			e.printStackTrace();
			// Fallback keeps the account's code even when the lookup fails: a fresh object
			// carrying only the parsed code.
			this.idUso = new IndicadorUso();
			this.idUso.setCodigo(Integer.parseInt(idUso));
		}
		this.pnlBaseCC.setTextoCampoCC("getCct_txtIdUso",
				new StringBuffer(String.valueOf(this.idUso.getCodigoIndicadorUsoFormatado()))
					.append(" - ")
					.append(this.idUso.getDescricao())
					.toString());
		// Tenta encontrar o grupo de destinacao d recursos
		try {
			// Same lookup and fallback pattern as for uso, using the grupo code.
			this.pnlBaseCC.addParameter("codigoGrupoFonte", codigoGrupoFonte);
			ListTableRetornoOK r = (ListTableRetornoOK)this.pnlBaseCC.executeAction("GET_GRUPO_FONTE_RECURSO_BY_CODIGO");
			List lst = r.getListResults();
			if(lst.get(0) == null){
				throw new SfingeScreenException("NADA");
			}
			this.grupoFontesRecursos = (GrupoFontesRecursos)lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo GRUPO FONTE RECURSO");
			e.printStackTrace();
			this.grupoFontesRecursos = new GrupoFontesRecursos();
			this.grupoFontesRecursos.setCodigo(Integer.parseInt(codigoGrupoFonte));
		}
		this.pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte", 
				new StringBuffer(String.valueOf(this.grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado()))
				.append(" - ")
				.append(this.grupoFontesRecursos.getDescricao())
				.toString());
		// Tenta encontrar a especificacao da fonte de recurso
		try {
			// Same lookup and fallback pattern, using the especificação code.
			this.pnlBaseCC.addParameter("codigoEspecFonte", codigoEspecFonte);
			ListTableRetornoOK r = (ListTableRetornoOK)this.pnlBaseCC.executeAction("GET_ESPECIFICACAO_FONTE_RECURSO_BY_CODIGO");
			List lst = r.getListResults();
			if(lst.get(0) == null){
				throw new SfingeScreenException("NADA");
			}
			this.especificacaoFonteRecurso = (EspecificacaoFonteRecurso)lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo ESPECIFICACAO FONTE RECURSO");
			e.printStackTrace();
			this.especificacaoFonteRecurso = new EspecificacaoFonteRecurso();
			this.especificacaoFonteRecurso.setCodigo(Integer.parseInt(codigoEspecFonte));
		}
		this.pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte",
				new StringBuffer(String.valueOf(this.especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado()))
					.append(" - ")
					.append(this.especificacaoFonteRecurso.getDescricao())
					.toString());
		// Tenta encontrar o Detalhamento da Destinacao do Recurso
		if(getCompetencia() <= 201001){
			// Runs only for competências up to and including 201001. Otherwise the detalhamento
			// field and its text box keep whatever they held before.
			try {
				this.pnlBaseCC.addParameter("codigoDetalheDestinacao", codigoDetalheDestinacao);
				ListTableRetornoOK r = (ListTableRetornoOK)this.pnlBaseCC.executeAction("GET_DETALHAMENTO_DESTINACAO_RECURSO_BY_CODIGO");
				List lst = r.getListResults();
				if(lst.get(0) == null){
					throw new SfingeScreenException("NADA");
				}
				this.detalhamentoDestinacaoRecurso = (DetalhamentoDestinacaoRecurso)lst.get(0);
			} catch (SfingeScreenException e) {
				System.err.println("ERRO de carga do campo DETALHAMENTO DESTINACAO RECURSO");
				e.printStackTrace();
				this.detalhamentoDestinacaoRecurso = new DetalhamentoDestinacaoRecurso();
				this.detalhamentoDestinacaoRecurso.setCodigo(Integer.parseInt(codigoDetalheDestinacao));
			}
			this.pnlBaseCC.setTextoCampoCC("getCct_txtDetalheDestinacao",
					new StringBuffer(String.valueOf(this.detalhamentoDestinacaoRecurso.getCodigoDetalhamentoDestinacaoRecursoFormatado()))
						.append(" - ")
						.append(this.detalhamentoDestinacaoRecurso.getDescricao())
						.toString());
		}
	}
	
	/**
	 * Checks parts in a fixed order and throws on the first missing one, with message 51315 and
	 * the part's label. The base sendCursorToInvalidField answers 51315 by focusing the panel.
	 * Detalhamento is required only before 201001: competência 200912 requires it, 201001 does
	 * not.
	 */
	public void validateField() throws SfingeValidateException {
		if(this.idUso == null){
			throw new SfingeValidateException(51315L, new String[]{"Identificador de Uso"});
		}
		else if(this.grupoFontesRecursos == null){
			throw new SfingeValidateException(51315L, new String[]{"Grupo Destinação Recursos"});
		}
		else if(this.especificacaoFonteRecurso == null){
			throw new SfingeValidateException(51315L, new String[]{"Especificação das Destinação de Recursos"});
		}
		else if(this.detalhamentoDestinacaoRecurso == null && getCompetencia() < 201001){
			throw new SfingeValidateException(51315L, new String[]{"Detalhamento das Destinação de Recursos"});
		}
	}

	
	/**
	 * Only resets the held objects. The panel's text boxes keep their text, unlike the setters
	 * below.
	 */
	public void clearFields() {
		this.detalhamentoDestinacaoRecurso = null;
		this.especificacaoFonteRecurso = null;
		this.grupoFontesRecursos = null;
		this.idUso = null;
	}
	
	/**
	 * Atualiza a Conta Corrente lançando os dados do 
	 * item novo ou atualizado lidos da 'grid' de pesquisa
	 * @param especFonte
	 */
	public void setEspecificacaoFonteRecurso(EspecificacaoFonteRecurso especFonte) {
		// Stores the selection and rewrites its text box. Null gives an empty string, which is how
		// deselection clears the display.
		this.especificacaoFonteRecurso = especFonte;
		String texto = "";
		if(especFonte != null){
			texto = new StringBuffer(String.valueOf(especFonte.getCodigoEspecificacaoFonteRecursoFormatado()))
			.append(" - ").append(especFonte.getDescricao()).toString();
		}
		this.pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte", texto);
	}
	
	/**
	 * Atualiza a Conta Corrente lançando os dados do 
	 * item novo ou atualizado lidos da 'grid' de pesquisa
	 * @param idUso
	 */
	public void setIndicadorUso(IndicadorUso idUso) {
		this.idUso = idUso;
		String texto = "";
		if(idUso != null){
			texto = new StringBuffer(String.valueOf(idUso.getCodigoIndicadorUsoFormatado()))
			.append(" - ").append(idUso.getDescricao()).toString();
		}
		this.pnlBaseCC.setTextoCampoCC("getCct_txtIdUso", texto);
	}
	
	/**
	 * Atualiza a Conta Corrente lançando os dados do 
	 * item novo ou atualizado lidos da 'grid' de pesquisa
	 * @param grupoFonte
	 */
	public void setGrupoFontesRecursos(GrupoFontesRecursos grupoFonte) {
		// The code is read through the field just assigned, which is the same object as
		// grupoFonte.
		this.grupoFontesRecursos = grupoFonte;
		String texto = "";
		if(grupoFonte != null){
			texto = new StringBuffer(String.valueOf(this.grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado()))
			.append(" - ").append(grupoFonte.getDescricao()).toString();
		}
		this.pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte", texto);
	}
	
	/**
	 * Atualiza a Conta Corrente lançando os dados do 
	 * item novo ou atualizado lidos da 'grid' de pesquisa
	 * @param detalheDestinacao
	 */
	public void setDetalhamentoDestinacaoRecurso(DetalhamentoDestinacaoRecurso detalheDestinacao) {
		this.detalhamentoDestinacaoRecurso = detalheDestinacao;
		String texto = "";
		if(detalheDestinacao != null){
			texto = new StringBuffer(String.valueOf(detalheDestinacao.getCodigoDetalhamentoDestinacaoRecursoFormatado()))
			.append(" - ").append(detalheDestinacao.getDescricao()).toString();
		}
		this.pnlBaseCC.setTextoCampoCC("getCct_txtDetalheDestinacao", texto);
	}
	
	/**
	 * The façade hides all account panels before calling this, so only the destinação fields end
	 * up visible.
	 */
	public void visibleComponents(){
		this.pnlBaseCC.setVisibleDestinacaoRecusos();
	}
	
	/**
	 * Recebe o elemento selecionado na griga de pesquisa
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command){
		// The command picks the target field and the object is cast to that type, so a mismatched
		// object throws ClassCastException. Commands matching none of the four names are ignored.
		if(command.equals("LIST_INDICADOR_USO")){
			this.setIndicadorUso((IndicadorUso)listTableObject);
		}
		if(command.equals("LIST_GRUPO_FONTE_RECURSO")){
			this.setGrupoFontesRecursos((GrupoFontesRecursos)listTableObject);
		}
		if(command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")){
			this.setEspecificacaoFonteRecurso((EspecificacaoFonteRecurso)listTableObject);
		}
		if(command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")){
			this.setDetalhamentoDestinacaoRecurso((DetalhamentoDestinacaoRecurso)listTableObject);
		}
	}
	
	/**
	 * Passing null through the setters clears both the stored part and its text box, so
	 * validateField will then reject it.
	 */
	public void deselectObjectFromTable(String command){
		if(command.equals("LIST_INDICADOR_USO")){
			this.setIndicadorUso(null);
		}
		if(command.equals("LIST_GRUPO_FONTE_RECURSO")){
			this.setGrupoFontesRecursos(null);
		}
		if(command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")){
			this.setEspecificacaoFonteRecurso(null);
		}
		if(command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")){
			this.setDetalhamentoDestinacaoRecurso(null);
		}
	}
	
	/**
	 * Atualiza os Inteiros.
	 */
	@Override
	protected void atualizaInteiros() {
	}
	
	
	/**
	 * Atualiza os Strings.
	 */
	@Override
	protected void atualizaStrings() {
	}
}
