package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ResponsavelDanoPatrimonio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

/**
 * Form handler for the responsible-for-asset-damage account: year, process number and CPF/CNPJ.
 */
public class ManipuladorResponsavelDanoPatrimonio extends ManipuladorBaseContasCorrentes {

	public ManipuladorResponsavelDanoPatrimonio(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia) {
		super(pnlBaseCntC, competencia);
	}

	private Integer ano;
	private String numeroProcesso;
	private Long numeroCpfCnpj;
	
	/**
	 * pega a conta corrente descrita em um formatado para o PAC chamar sua classe de negócio
	 * 
	 * @return conta corrente descrita em um formato para o PAC
	 */
	public String getContaCorrente() {
		ResponsavelDanoPatrimonio bean = null;

		try {
			// A null year or CPF/CNPJ is appended as the text "null", which the bean is then
			// expected to reject. The process number is space-padded to 16.
			bean = new ResponsavelDanoPatrimonio(new StringBuffer()
				.append(ano)
				.append(Util.formataEspacosEsquerda(numeroProcesso,16))
				.append(ResponsavelDanoPatrimonio.colocaZeros(new StringBuffer().append(numeroCpfCnpj).toString()))
				.toString());
		} catch (SfingeBusinessException e) {								
			e.printStackTrace();
			return null;
		}		
		
		return bean.toString();
	}

	/**
	 * Seta a conta corrente do PAC para colocar os seus dados no formulário
	 * 
	 * @param strContaCorrente é a conta corrente do PAC colocado em uma String
	 */
	public void setContaCorrente(String strContaCorrente) {
		ResponsavelDanoPatrimonio bean = null;
		
		try {
			bean = new ResponsavelDanoPatrimonio(strContaCorrente);
		} catch (SfingeBusinessException e1) {			
			e1.printStackTrace();
			return;
		}
		
		String ano = bean.get(IConstantes.ANO).toString().trim();
		String numeroProcesso = bean.get(IConstantes.NUMERO_PROCESSO).toString().trim();		
		
		// Parsing through Integer strips leading zeros from the year.
		pnlBaseCC.setTextoCampoCC("getCct_txtAno",new Integer(ano).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroProcesso", numeroProcesso);

		String cpfCnpj = null;

		IComponente cnpj = bean.get(IConstantes.COMPONENTE_CNPJ);
		IComponente cpf = bean.get(IConstantes.COMPONENTE_CPF);

		if(cnpj != null) {
			cpfCnpj = bean.get(IConstantes.COMPONENTE_CNPJ).toString().trim(); 
		} else if(cpf != null) {
			cpfCnpj = bean.get(IConstantes.COMPONENTE_CPF).toString().trim();
		}

		// If neither the CNPJ nor the CPF component is present, cpfCnpj stays null and new Long
		// throws NumberFormatException. Going through Long also strips leading zeros for display.
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroCpfCnpj", new Long(cpfCnpj).toString());
	}

	/**
	 * valida os campos do formulário
	 * 
	 */
	public void validateField() throws SfingeValidateException {
		if (ano==null){
			throw new SfingeValidateException(51315L, new String[]{"Ano"});
		}
		// No upper bound on the year is checked here, unlike the precatório handler.
		if (ano<1900){
			throw new SfingeValidateException(6901L, new String[]{});			
		}
		// Only null is rejected. atualizaStrings never stores an empty string; an emptied field
		// is stored as null.
		if (numeroProcesso==null) {
			throw new SfingeValidateException(51315L, new String[]{"Número Processo"});
		}
		if (numeroCpfCnpj==null){
			throw new SfingeValidateException(51315L, new String[]{"CPF/CNPJ"});			
		}
		if (!(ResponsavelDanoPatrimonio.validaFormatoCpfCnpj(new StringBuffer().append(numeroCpfCnpj).toString())) ) {
			throw new SfingeValidateException(51316L, new String[]{"CFP/CNPJ"});
		}
	}

	/**
	 * limpa os campos do formulário
	 */
	public void clearFields() {
		this.ano = null;
		this.numeroProcesso = null;
		this.numeroCpfCnpj = null;
	}
	
	public void visibleComponents() {
		pnlBaseCC.setVisibleResponsavelDanoPatrimonio();
	}
	
	protected void atualizaInteiros() {
		Object obj;

		if (getInteiros() != null) {
			obj = getInteiros().get("txtAno");

			if (obj != null) {
				try {
					// Non-numeric input sets the field to null, and validateField then reports it
					// as required.
					this.ano = new Integer((String) obj);
				}
				catch (NumberFormatException e) {
					this.ano = null;
				}
			}
			obj = getInteiros().get("txtNumeroCpfCnpj");

			if (obj != null) {
				try {
					this.numeroCpfCnpj = new Long((String) obj);
				}
				catch (NumberFormatException e) {
					this.numeroCpfCnpj = null;
				}
			}
		}
	}
	
	protected void atualizaStrings() {
		Object obj;

		if (getStrings() != null) {
			obj = getStrings().get("txtNumeroProcesso");

			if (obj != null) {
				// An empty string is not stored; it clears the earlier value.
				if(((String)obj).length() > 0) {
					this.numeroProcesso = (String) obj;
				} else {
					this.numeroProcesso = null;
				}
			}
		}
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}
}
