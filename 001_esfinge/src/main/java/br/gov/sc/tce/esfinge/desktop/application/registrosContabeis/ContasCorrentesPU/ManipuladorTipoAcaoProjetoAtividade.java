/*
 * Keeps the action type and project/activity number chosen on the current-account screen and
 * converts them to and from the combined account string held by a TipoAcaoProjetoAtividade bean.
 * setContaCorrente splits a stored string, fills the panel's text fields and looks the action type
 * up through the panel's TIPOACAO_CHAVEUNICA action. getContaCorrente rebuilds the string from the
 * two fields. The action type arrives by list selection through recieveObjectFromTable, while the
 * number is read back from the panel's text map in atualizaInteiros. validateField should succeed
 * before getContaCorrente, since that method dereferences both fields.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoAcaoProjetoAtividade;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorTipoAcaoProjetoAtividade extends
		ManipuladorBaseContasCorrentes {
	
	/**
	 * Selected action type; it is null until it is chosen in the list or loaded by
	 * setContaCorrente, and clearFields resets it.
	 */
	private TipoAcao tipoAcao;
	/**
	 * Project/activity number parsed from the panel's text field; it is null when that text is not
	 * a valid integer.
	 */
	private Integer projetoAtividade;
	
//------------------------------------------------------------------------------
	public ManipuladorTipoAcaoProjetoAtividade(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia  ) {
		super(pnlBaseCntC, competencia);
	}

//------------------------------------------------------------------------------
//	sobreposto para montar String no formato
//	Tipo Acao + "" + Projeto/Atividade (completado com zeros a esquerda ate 6 digitos)
	public String getContaCorrente() {
		TipoAcaoProjetoAtividade bean = null;
		try {
			// Concatenates the formatted action code and the number padded to six digits, so
			// number 42 becomes 000042 after the code; both fields must be non-null here.
			bean = new TipoAcaoProjetoAtividade(tipoAcao.getCodigoFormatado()+ Util.formataZeroEsquerda(projetoAtividade.toString(), 6));
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			// A string the bean rejects yields null to the caller rather than an exception.
			return null;
		}
		return bean.toString();
	}
//------------------------------------------------------------------------------
	public void setContaCorrente(String strContaCorrente) {
		TipoAcaoProjetoAtividade bean = null; 
		try {
			bean = new TipoAcaoProjetoAtividade(strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			// An unparsable string leaves the fields and the screen untouched.
			return;
		}
		String codigoTipoAcao = bean.get(IConstantes.TIPO_ACAO).toString().trim();
		String projetoAtividade = bean.get(IConstantes.PROJETO_ATIVIDADE).toString().trim();
		// Converting through Integer drops the padding zeros, so 000042 is shown as 42. This only
		// sets the text; projetoAtividade is refreshed from it later by atualizaInteiros.
		pnlBaseCC.setTextoCampoCC("getCct_txtProjetoAtividade", new Integer(projetoAtividade).toString());
		try {
			pnlBaseCC.addParameter("codigoTipoAcao",  codigoTipoAcao );
			ListTableRetornoOK r = (ListTableRetornoOK)pnlBaseCC. executeAction("TIPOACAO_CHAVEUNICA"); 
			List lst = r.getListResults();
			// An empty result list or a null first element reaches the fallback below.
			if ( lst.isEmpty() || lst.get(0) == null ){
				throw new SfingeScreenException("NADA");
			} else {
				tipoAcao = (TipoAcao) lst.get(0);
			}
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Tipo Ação");
			e.printStackTrace();
			// Falls back to an action type carrying only the parsed code, so the screen still
			// shows the code when the lookup finds nothing.
			tipoAcao = new TipoAcao(); 
			tipoAcao.setCodigo(Integer.parseInt(codigoTipoAcao));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoAcao", tipoAcao.getCodigoFormatado()+" - "+ tipoAcao.getDescricao() );
	}
//------------------------------------------------------------------------------
	public void validateField() throws SfingeValidateException  {
		if ( tipoAcao==null ) {
			// Both checks use message 51315 with the missing field's label as its argument, and
			// the action type is checked first.
			throw new SfingeValidateException(51315L, new String[] {"Tipo ação"});
		}
		if(projetoAtividade==null) {
			throw new SfingeValidateException(51315L, new String[] {"Projeto/Atividade"});
		}
		return;
	}
	
//------------------------------------------------------------------------------
//	sobreposto para atualizar os atributos tipoAcao e projetoAtividade
	public void clearFields() {
		projetoAtividade = null;
		tipoAcao = null;
	}
	
//------------------------------------------------------------------------------
	public void setTipoAcao(TipoAcao tipoAcao) {
		this.tipoAcao = tipoAcao;
		String texto = "";
		if ( tipoAcao != null ) {
			texto =  tipoAcao.getCodigoFormatado() + " - " + tipoAcao.getDescricao(); 
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoAcao", texto );
	}

//------------------------------------------------------------------------------
	public void visibleComponents() {
		pnlBaseCC.setVisibleTipoAcaoProjetoAtividade();
	}
	
//------------------------------------------------------------------------------
//	override method
	protected void atualizaInteiros() {
		// A missing key leaves projetoAtividade as it was, while non-numeric text such as 12a
		// clears it to null.
		if ( this.getInteiros() != null ) {
			Object obj = getInteiros().get("txtProjetoAtividade");
			if ( obj != null )
				try {
					projetoAtividade = new Integer( (String)obj );
				} catch (NumberFormatException e) {
					projetoAtividade = null;
				}
			
		}
	}

//------------------------------------------------------------------------------
//	override method
	protected void atualizaStrings() {
//		Nao contem strings
	}

//------------------------------------------------------------------------------
//	override method
	/**
	 * Responsavel por transferir para a tela o IListTableObject
	 * selecionado pelo usuario na tabela mostrada.
	 * @param listTableObject objeto correspondente a linha selecionada
	 * @param command chave da acao da lista
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// Only the action-type list is handled; selections from other lists are ignored.
		if ( command.equals("LIST_TIPO_ACAO")) {
			setTipoAcao((TipoAcao) listTableObject);
			return;
		}
	}
//------------------------------------------------------------------------------
//	override method
	public void deselectObjectFromTable(String command) {
		if ( command.equals("LIST_TIPO_ACAO")) {
			// Passing null clears both the field and the displayed text.
			setTipoAcao(null);
			return;
		}
	}
//------------------------------------------------------------------------------
}
