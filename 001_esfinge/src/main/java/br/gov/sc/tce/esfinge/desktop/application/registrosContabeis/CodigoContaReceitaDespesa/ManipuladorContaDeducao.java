/*
 * Handles the revenue-deduction account code on the shared panel by extending the revenue handler
 * and replacing how components are shown and how the code is built and split. Both directions go
 * through the inherited especificacaoReceita field, so setting a code also changes what a later
 * get returns.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaDeducaoReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

/**
 * Classe que manipula proprias relações entre componentes para a conta de deducao.<p>
 */
public class ManipuladorContaDeducao extends ManipuladorContaReceita {
	
	/**
	 * Construtor ManipuladorContaDeducao
	 *
	 * @param pnlBaseCntC
	 */
	public ManipuladorContaDeducao(PnlCadBaseCodigoContaReceitaDespesaView pnlBaseCntC) {
		super(pnlBaseCntC);
	}
	
	/**
	 * Define os componentes que serão exibidos pela tela<p>
	 */
	public void visibleComponents() {
		// Shows the component set the panel groups under 9, in place of the one the inherited
		// revenue handler would show.
		pnlBaseCC.setVisible9();
	}

	/**
	 * Recupera o código da conta pelos componentes da tela desta conta<p>
	 *
	 * @return Integer
	 */
	public Integer getCodigoContaReceitaDespesa(){
		ContaDeducaoReceita contaDeducao;
		try {
			// The prefix 9 is joined as text, so a formatted specification code S gives "9S";
			// ContaDeducaoReceita rejects a malformed result with SfingeBusinessException.
			contaDeducao = new ContaDeducaoReceita(new StringBuffer(String.valueOf(9))
									.append(especificacaoReceita.getCodigoFormatado()).toString());
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			// An invalid code comes back as null rather than as an exception, so callers must
			// handle a missing code.
			return null;
		}
		return new Integer(contaDeducao.toString());
	}
	
	/**
	 * Seta um código para os campos da tela, para esta conta de deducao<p>
	 * 
	 * @param codigoContaReceitaDespesa
	 */
	public void setCodigoContaReceitaDespesa(Integer codigoContaReceitaDespesa){
		ContaDeducaoReceita contaDeducaoReceita;
		try {
			contaDeducaoReceita = new ContaDeducaoReceita(codigoContaReceitaDespesa.toString());
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}
		// Only the specification part of the parsed code is used; it becomes the lookup key for
		// the panel action below.
		String codigoEspecifReceita = contaDeducaoReceita.get(IConstantes.ESPECIFICACAO_RECEITA).toString();
		
		//Especificação
		try {
			pnlBaseCC.addParameter("codigoEspecificacaoReceita",codigoEspecifReceita);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_ESPECIFICACAO_RECEITA_BY_CODIGO");
			List lst = r.getListResults();
			if(lst.get(0) == null)
				throw new SfingeScreenException("NADA");
			especificacaoReceita = (EspecificacaoReceita) lst.get(0);
		}
		catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Tipo Dedução Receita");
			e.printStackTrace();
			// If the lookup fails, or its first result is null, a bare specification carrying only
			// the parsed code is used, so the field still gets the code; Integer.parseInt throws
			// if that part is not numeric.
			especificacaoReceita = new EspecificacaoReceita();
			especificacaoReceita.setCodigo(Integer.parseInt(codigoEspecifReceita));
		}
		pnlBaseCC.setTextoCampoRD("getCct_txtEspecifReceita",new StringBuffer(String.valueOf(especificacaoReceita.getCodigoFormatado()))
												.append(" - ").append(especificacaoReceita.getDescricao()).toString());
		
	}
}
