/*
 * Keeps the bank, agency, account number and account type of a current-account entry, and moves
 * them between a text code and the panel held in pnlBaseCC. setContaCorrente parses a code into a
 * ContaBancaria and writes its parts to the screen. It then looks up the account type through the
 * GET_TIPO_CONTA_BANCARIA_BY_CODIGO action. getContaCorrente rebuilds the code from the fields;
 * atualizaInteiros fills the numeric fields from getInteiros() and the lookup table callbacks set
 * the type. validateField requires all four to be non-null, and clearFields resets both the
 * widgets and the fields.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

/**
 * Manipula a Conta Bancária (exceto Banco 2009)
 */
public class ManipuladorContaBancaria extends ManipuladorBaseContasCorrentes
{
	/**
	 * Set by setTipoContaBancaria and by the lookup in setContaCorrente, and nulled in
	 * clearFields; while null, validateField fails.
	 */
	private TipoContaBancaria tipoContaBancaria = null;

	/**
	 * codBanco, agencia and conta change only in atualizaInteiros and clearFields;
	 * setContaCorrente writes the screen but not these three fields.
	 */
	private Integer codBanco;

	private Integer agencia;

	private String conta;

	/**
	 * Construtor
	 * 
	 * @param pnlBaseCntC
	 */
	public ManipuladorContaBancaria( PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia )
	{
		super(pnlBaseCntC, competencia);
	}

	@Override
	public String getContaCorrente()
	{
		ContaBancaria contaBancaria = new ContaBancaria();

		try
		{
			// Widths 4, 6 and 10 are passed to the Util formatters for bank, agency and account. A
			// null field throws inside this try, so the error is only printed and the
			// ContaBancaria without components is still turned into a string.
			contaBancaria.setComponentes(Util.formataZeroEsquerda(codBanco.toString(), 4), Util.formataZeroEsquerda(
					agencia.toString(), 6), Util.formataEspacosEsquerda(conta, 10), tipoContaBancaria.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return contaBancaria.toString();
	}

	@Override
	public void setContaCorrente( String strContaCorrente )
	{
		ContaBancaria contaBancaria;
		try
		{
			// A code that ContaBancaria cannot parse is printed and returns, leaving the screen
			// and tipoContaBancaria unchanged.
			contaBancaria = new ContaBancaria(strContaCorrente);
		}
		catch (SfingeBusinessException e1)
		{
			e1.printStackTrace();
			return;
		}
		String codBanco = contaBancaria.get(IConstantes.NUMERO_BANCO).toString();
		String agencia = contaBancaria.get(IConstantes.AGENCIA_BANCO).toString();
		String conta = contaBancaria.get(IConstantes.CONTA_BANCO).toString().trim();

		// Going through Integer drops leading zeros, so a bank part "0001" is shown as "1" and an
		// agency "001234" as "1234"; a non-numeric part throws NumberFormatException here.
		pnlBaseCC.setTextoCampoCC("getCct_txtCodBanco", new Integer(codBanco).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtCodAgenciaBancaria", new Integer(agencia).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtCodContaBancaria", conta);

		// obtendo o tipo da conta bancária dentro da extensão ou da ação
		try
		{
			// The type code embedded in the parsed code drives the lookup, and the
			// TipoContaBancaria found replaces the embedded one.
			Integer codigoTipoContaBancaria = new Integer(((TipoContaBancaria) contaBancaria
					.get(IConstantes.TIPO_CONTA_BANCO)).getCodigo());

			pnlBaseCC.addParameter("codigoTipoContaBancaria", codigoTipoContaBancaria);

			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_TIPO_CONTA_BANCARIA_BY_CODIGO");
			List lst = r.getListResults();

			// A null first result is turned into SfingeScreenException so that it takes the same
			// fallback as a failed action.
			if ( lst.get(0) == null )
				throw new SfingeScreenException("NADA");
			else
				tipoContaBancaria = (TipoContaBancaria) lst.get(0);
		}
		catch (SfingeScreenException e)
		{
			System.err.println("ERRO de carga do campo Conta Bancaria");

			e.printStackTrace();

			// se deu erro ao carregar o Tipo Conta Bancária, define o que estava
			// na extensão
			tipoContaBancaria = (TipoContaBancaria) contaBancaria.get(IConstantes.TIPO_CONTA_BANCO);

		}

		pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", tipoContaBancaria.getCodigoDescricaoFormatado());
	}

	@Override
	public void validateField() throws SfingeValidateException
	{
		// Checks run in this order, and the first null field raises error 51315 with that field's
		// label, so each call reports only one missing field.
		if ( codBanco == null )
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Banco" });
		}

		if ( agencia == null )
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Agência Bancária" });
		}

		if ( conta == null )
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Conta Corrente" });
		}

		if ( tipoContaBancaria == null )
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Tipo Conta Bancária" });
		}
	}

	/**
	 * Re-enables the account number widget, blanks the four bank text fields, then enables the
	 * panel and nulls the fields so that getContaCorrente and validateField see no stale values.
	 * The visible panel must be a PnlCelulaBanco, or the casts throw ClassCastException.
	 */
	@Override
	public void clearFields()
	{
		((br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco) pnlBaseCC
				.getPainelVisivel()).getCct_txtCodContaBancaria().setEnabled(true);

		((br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco) pnlBaseCC
				.getPainelVisivel()).getCct_txtCodAgenciaBancaria().setText("");
		((br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco) pnlBaseCC
				.getPainelVisivel()).getCct_txtCodBanco().setText("");
		((br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco) pnlBaseCC
				.getPainelVisivel()).getCct_txtCodContaBancaria().setText("");
		((br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco) pnlBaseCC
				.getPainelVisivel()).getCct_txtTipoCodContaBancaria().setText("");

		setEnabled(true);
		agencia = null;
		codBanco = null;
		conta = null;
		tipoContaBancaria = null;
	}

	@Override
	public void visibleComponents()
	{
		pnlBaseCC.setVisibleSolicitarDadosBanco();
	}

	
	public void recieveObjectFromTable(IListTableObject listTableObject, String command)
	{
		// Only the account-type lookup is handled and other commands are ignored; the setter both
		// stores the type and updates the screen text.
		if ( command.equals("LIST_TIPO_CONTA_BANCARIA") )
		{
			this.setTipoContaBancaria((TipoContaBancaria) listTableObject);
		}
	}

	
	public void deselectObjectFromTable(String command)
	{
		// Clearing the selection nulls the type and shows an empty type field.
		if ( command.equals("LIST_TIPO_CONTA_BANCARIA") )
		{
			this.setTipoContaBancaria(null);
		}
	}

	
	/**
	 * Each key found in getInteiros() overwrites its field. Bank and agency must parse as
	 * integers, so "12a" stores null, while the account keeps the raw text; an absent key leaves
	 * the previous value.
	 */
	protected void atualizaInteiros()
	{
		// atualiza os valores dos inteiros
		if ( getInteiros() != null )
		{
			// pegando os inteiros da tela:
			Object obj = getInteiros().get("txtCodBanco");
			if ( obj != null )
			{
				try
				{
					codBanco = new Integer((String) obj);
				}
				catch (NumberFormatException e)
				{
					codBanco = null;
				}
			}
			obj = getInteiros().get("txtCodAgenciaBancaria");
			if ( obj != null )
			{
				try
				{
					agencia = new Integer((String) obj);
				}
				catch (NumberFormatException e)
				{
					agencia = null;
				}
			}

			obj = getInteiros().get("txtCodContaBancaria");
			if ( obj != null )
			{
				try
				{
					conta = (String) obj;
				}
				catch (NumberFormatException e)
				{
					conta = null;
				}
			}

			obj = getInteiros().get("txtTipoCodContaBancaria");
		}
	}

	/**
	 * Empty text is shown for null, so the type widget never keeps an earlier description.
	 */
	public void setTipoContaBancaria( TipoContaBancaria tipoContaBancaria )
	{
		this.tipoContaBancaria = tipoContaBancaria;

		String texto = "";
		if ( tipoContaBancaria != null )
		{
			texto = tipoContaBancaria.getCodigoDescricaoFormatado();
		}

		pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", texto);
	}

	/**
	 * Besides the base enabling, toggles the account number widget of the PnlCelulaBanco panel.
	 */
	public void setEnabled( boolean value )
	{
		((br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco) pnlBaseCC
				.getPainelVisivel()).getCct_txtCodContaBancaria().setEnabled(value);

		super.setEnabled(value);
	}

	
	protected void atualizaStrings()
	{
	}
}
