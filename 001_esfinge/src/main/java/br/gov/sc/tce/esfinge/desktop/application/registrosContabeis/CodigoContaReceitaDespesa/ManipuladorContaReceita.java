/*
 * Keeps the revenue specification chosen for a revenue account code and mirrors it, as "code -
 * description", into the revenue panel's text field. setCodigoContaReceitaDespesa splits an
 * integer account code with ContaReceita, reads its specification part and looks it up through the
 * panel's "GET_ESPECIFICACAO_RECEITA_BY_CODIGO" action. getCodigoContaReceitaDespesa rebuilds an
 * account code from the held specification. The list-table callbacks set or clear the
 * specification, and validateField only checks that one is held.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorContaReceita extends ManipuladorBaseCodigoContaReceitaDespesa {

	/**
	 * Null means nothing is selected; getCodigoContaReceitaDespesa dereferences it, so
	 * validateField must pass before that call.
	 */
	protected EspecificacaoReceita especificacaoReceita;

	public ManipuladorContaReceita(PnlCadBaseCodigoContaReceitaDespesaView pnlBaseCntC) {
		super( pnlBaseCntC );
	}

	public void setCodigoContaReceitaDespesa(Integer codigoContaReceitaDespesa){
		ContaReceita contaReceita;
		try {
			// A null code throws NullPointerException here; a code ContaReceita rejects is only
			// printed, and the field and text stay as they were.
			contaReceita = new ContaReceita(codigoContaReceitaDespesa.toString());
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}
		// The specification part is sent to the lookup as a string and later parsed back to an int
		// if the lookup fails.
		String codigoEspecifReceita = contaReceita.get(IConstantes.ESPECIFICACAO_RECEITA).toString();

		try {
			pnlBaseCC.addParameter( "codigoEspecificacaoReceita", codigoEspecifReceita );
			ListTableRetornoOK r = ( ListTableRetornoOK ) pnlBaseCC.executeAction( "GET_ESPECIFICACAO_RECEITA_BY_CODIGO" );
			List lst = r.getListResults();
			// Only a null first entry is routed to the fallback below, through the same catch as a
			// failing action.
			if ( lst.get( 0 ) == null )
				throw new SfingeScreenException("NADA");
			this.especificacaoReceita = ( EspecificacaoReceita ) lst.get( 0 );
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Tipo Dedução Receita");
			e.printStackTrace();
			// Fallback specification holds just the numeric code, so the field still shows the
			// code; a non-numeric part would throw NumberFormatException here.
			this.especificacaoReceita = new EspecificacaoReceita();
			this.especificacaoReceita.setCodigo(Integer.parseInt(codigoEspecifReceita));
		}

		//Seta o texto no text field
		pnlBaseCC.setTextoCampoRD("getCct_txtEspecifReceita", new StringBuffer(String.valueOf(this.especificacaoReceita.getCodigoFormatado())) .append(" - ").append(this.especificacaoReceita.getDescricao()).toString());
	}


	/**
	 * Presence is the only rule checked; the exception carries the field label "Especificação das
	 * Receitas".
	 */
	public void validateField() throws SfingeValidateException {
		if ( especificacaoReceita == null ) {
			throw new SfingeValidateException( 51315L, new String[] { "Especificação das Receitas" } );
		}
	}

	public void clearFields() {
		// Only the held value is reset; the text field keeps its text until
		// setEspecificacaoReceita(null) is called.
		especificacaoReceita = null;
	}

	public void setEspecificacaoReceita( EspecificacaoReceita especificacaoReceita ) {
		this.especificacaoReceita = especificacaoReceita;
		// A null specification leaves the text empty, which clears the field.
		String texto = "";
		if ( especificacaoReceita != null )
			//Seta o texto no text field
			texto = new StringBuffer(String.valueOf(especificacaoReceita.getCodigoFormatado())) .append(" - ").append(especificacaoReceita.getDescricao()).toString();
		pnlBaseCC.setTextoCampoRD( "getCct_txtEspecifReceita", texto );
	}

	public void visibleComponents() {
		//Modifica o visible dos campos Especificação Receita
		pnlBaseCC.setVisible4();		
	}

	/**
	 * Reacts only to the "LIST_ESPECIFICACAO_RECEITA" command and ignores any other; command must
	 * not be null.
	 */
	public void recieveObjectFromTable( IListTableObject listTableObject, String command ) {
		if ( command.equals( "LIST_ESPECIFICACAO_RECEITA" ) )
			setEspecificacaoReceita( ( EspecificacaoReceita ) listTableObject );		
	}

	/**
	 * Deselecting in that list clears both the held value and the text field.
	 */
	public void deselectObjectFromTable( String command ) {
		if ( command.equals( "LIST_ESPECIFICACAO_RECEITA" ) )
			setEspecificacaoReceita( null );
	}

	public Integer getCodigoContaReceitaDespesa(){
		ContaReceita contaReceita;
		try {
			// The account code is "4" followed by the formatted specification code, e.g. formatted
			// "1234" gives "41234", which ContaReceita then checks.
			contaReceita = new ContaReceita(new StringBuffer(String.valueOf(4)) .append(this.especificacaoReceita.getCodigoFormatado()).toString());
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			return null;
		}
		// The ContaReceita string form is turned into the Integer; null is returned only when
		// ContaReceita rejects the built string.
		return new Integer(contaReceita.toString());
	}

}
