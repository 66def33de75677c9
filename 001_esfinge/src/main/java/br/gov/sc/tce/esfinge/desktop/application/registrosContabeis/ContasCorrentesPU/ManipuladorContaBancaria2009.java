/*
 * Handles a current-account code that refers to a bank account held as a ContaBancariaExt and
 * loaded through the LOAD_CONTA_BANCARIA action. setContaCorrente parses the code,
 * loadContaBancaria swaps the parsed bean for the returned one, and setContaBancariaNaTela copies
 * it to the screen; a lookup selection instead replaces it directly. The single contaBancariaExt
 * field is the state all methods share: getContaCorrente serializes it, validateField checks it
 * and clearFields drops it.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.RetornoOKContaBancariaExt;

public class ManipuladorContaBancaria2009 extends ManipuladorBaseContasCorrentes
{
	/**
	 * Null means no account is chosen: getContaCorrente then returns "" and validateField fails.
	 */
	protected ContaBancariaExt contaBancariaExt = null;

	/**
	 * Construtor
	 * 
	 * @param pnlBaseCntC
	 */
	public ManipuladorContaBancaria2009( PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia )
	{
		super(pnlBaseCntC, competencia);
	}

	@Override
	public String getContaCorrente()
	{
		if ( this.contaBancariaExt != null )
			return this.contaBancariaExt.toString();
		else
			return "";
	}

	@Override
	public void setContaCorrente( String strContaCorrente ) throws SfingeApplicationException
	{
		try
		{
			// If parsing fails, the error is printed and the method returns before the load, so
			// the previous contaBancariaExt stays in place.
			this.contaBancariaExt = new ContaBancariaExt(strContaCorrente);
		}
		catch (SfingeBusinessException e1)
		{
			e1.printStackTrace();
			return;
		}

		// Loading comes before display so the screen shows the bean returned by the action rather
		// than the one parsed from the code.
		loadContaBancaria();
		setContaBancariaNaTela();
	}
	
	/**
	 * The parsed bean goes to the action as parameter "ContaBancariaExt". Both a failed action and
	 * a null result raise SfingeApplicationException 51350 before the field is assigned, so on
	 * failure contaBancariaExt still holds the parsed, unloaded bean.
	 */
	protected void loadContaBancaria() throws SfingeApplicationException
	{
		// define a ContaBancariaExt como parâmetro
		pnlBaseCC.addParameter("ContaBancariaExt",this.contaBancariaExt);

		RetornoOKContaBancariaExt r;

		// executando a ação, que vai carregar os dados no banco de dados
		try
		{
			r = (RetornoOKContaBancariaExt) pnlBaseCC.executeAction("LOAD_CONTA_BANCARIA");
		}
		catch (SfingeScreenException e)
		{
			// se não conseguiu encontrar a conta no banco de dados, envia
			// exceção, que será tratada lá!
			throw new SfingeApplicationException(51350L);
		}

		// se não conseguiu carregar carrega a Conta Bancária no banco de dados,
		// envia exceção, que será tratada lá!
		if ( r.getContaBancariaExt() == null )
			throw new SfingeApplicationException(51350L);

		this.contaBancariaExt = r.getContaBancariaExt();
	}

	@Override
	public void validateField() throws SfingeValidateException
	{
		// Passes only when an account is set and its bank and agency codes, turned into Integer
		// strings, pass Util.validateStrInteger; any other case raises 51315 labelled "Conta
		// Bancária".
		if ( this.contaBancariaExt != null && Util.validateStrInteger(new Integer(this.contaBancariaExt.getCodigoBanco()).toString()) &&
			Util.validateStrInteger(new Integer(this.contaBancariaExt.getCodigoAgenciaBancaria()).toString()) )
		{}
		else
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Conta Bancária" });
		}
	}

	@Override
	public void clearFields()
	{
		// Blanks the five bank widgets, including the account name, then re-enables the panel and
		// drops the account.
		pnlBaseCC.setTextoCampoCC("getCct_txtCodBanco", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtCodAgenciaBancaria", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtCodContaBancaria", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtNomeContaBancaria", "");

		setEnabled(true);
		this.contaBancariaExt = null;
	}

	@Override
	public void visibleComponents()
	{
		pnlBaseCC.setVisibleSolicitarDadosBanco2009();
	}

	
	public void recieveObjectFromTable(IListTableObject listTableObject, String command)
	{
		// A row picked in the account lookup replaces the account and is shown at once; nothing is
		// loaded through LOAD_CONTA_BANCARIA on this path.
		if ( command.equals("LIST_CONTA_BANCARIA_EXT_LUPA") )
		{
			this.contaBancariaExt = (ContaBancariaExt) listTableObject;
			this.setContaBancariaNaTela();
		}
	}

	
	public void deselectObjectFromTable(String command)
	{
		if ( command.equals("LIST_CONTA_BANCARIA_EXT_LUPA") )
		{
			this.contaBancariaExt = null;
			this.setContaBancariaNaTela();
		}
	}

	
	protected void atualizaInteiros()
	{
	// não usa inteiros
	}
	
	
	protected void atualizaStrings()
	{
	}

	/**
	 * A null account routes to clearFields, so a subclass override of clearFields also runs when
	 * an account is deselected.
	 */
	public void setContaBancariaNaTela()
	{
		if ( this.contaBancariaExt == null )
			this.clearFields();
		else
		{
			pnlBaseCC.setTextoCampoCC("getCct_txtCodBanco", new Integer(this.contaBancariaExt.getCodigoBanco()).toString());
			
			pnlBaseCC.setTextoCampoCC("getCct_txtCodAgenciaBancaria", new Integer(this.contaBancariaExt
					.getCodigoAgenciaBancaria()).toString());
			
			pnlBaseCC.setTextoCampoCC("getCct_txtCodContaBancaria", this.contaBancariaExt.getCodigoContaBancaria().trim());
			
			// A missing account type shows an empty field rather than failing.
			if ( this.contaBancariaExt.getTipoContaBancaria() != null )
			{
				pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", this.contaBancariaExt.getTipoContaBancaria()
								.getCodigoDescricaoFormatado());
			}
			else
			{
				pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", "");
			}

			pnlBaseCC.setTextoCampoCC("getCct_txtNomeContaBancaria", this.contaBancariaExt.getNomeConta());
		}
	}

	/**
	 * Toggles the type, account number, name and lookup button of the PnlCelulaBanco2009 panel;
	 * the bank and agency widgets are not touched here.
	 */
	public void setEnabled( boolean value )
	{
		((PnlCelulaBanco2009) pnlBaseCC.getPainelVisivel()).getCct_txtTipoCodContaBancaria().setEnabled(value);
		((PnlCelulaBanco2009) pnlBaseCC.getPainelVisivel()).getCct_txtCodContaBancaria().setEnabled(value);
		((PnlCelulaBanco2009) pnlBaseCC.getPainelVisivel()).getCct_txtNomeContaBancaria().setEnabled(value);
		((PnlCelulaBanco2009) pnlBaseCC.getPainelVisivel()).getCct_btnContaBancaria().setEnabled(value);

		super.setEnabled(value);
	}
}
