/*
 * Extends the 2009 bank-account handling with a resource destination made of a use indicator, a
 * resource group and a source specification. The current-account code holds the parent's bank part
 * in its first 25 characters, followed by a DestinacaoRecursos part. setContaCorrente splits the
 * code there and resolves each destination code through its own lookup action, falling back to a
 * code-only bean. It then hands the bank part to the parent. Lookup table callbacks and the set
 * methods keep the three fields and their screen texts in step, while validateField and
 * clearFields extend the parent's checks and reset.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DestinacaoRecursos;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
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

public class ManipuladorContaBancaria2013 extends ManipuladorContaBancaria2009
{
	/**
	 * The three destination components stay null until setContaCorrente or a lookup sets them;
	 * validateField rejects any that is still null.
	 */
	private IndicadorUso idUso;
	
	private EspecificacaoFonteRecurso especificacaoFonteRecurso;

	private GrupoFontesRecursos grupoFontesRecursos;

	/**
	 * Construtor
	 * 
	 * @param pnlBaseCntC
	 */
	public ManipuladorContaBancaria2013( PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia )
	{
		super(pnlBaseCntC, competencia);
	}

	@Override
	public String getContaCorrente()
	{
		try
		{
			// The formatted codes of use indicator, group and specification are joined and
			// followed by "000000" before DestinacaoRecursos parses the result, and the
			// destination text is appended after the parent's bank account text. A
			// SfingeBusinessException from the parse is printed and yields null instead of a code.
			String value = idUso.getCodigoIndicadorUsoFormatado() + grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado()
					+ especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado() + "000000";

			DestinacaoRecursos destinacao = new DestinacaoRecursos(value);

			String result = super.getContaCorrente() + destinacao.toString();
			
			return result;
		}
		catch (SfingeBusinessException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @throws SfingeApplicationException
	 */
	public void setContaCorrente( String strContaCorrente ) throws SfingeApplicationException
	{
		DestinacaoRecursos destinacao;
		try
		{
			// Everything from index 25 on is the destination part; if it does not parse, the
			// method returns before the bank part is touched. A code shorter than 25 characters
			// throws StringIndexOutOfBoundsException.
			destinacao = new DestinacaoRecursos(strContaCorrente.substring(25));
		}
		catch (SfingeBusinessException e1)
		{
			e1.printStackTrace();
			return;
		}
		// The codes are trimmed because they feed both the lookup parameters and Integer.parseInt
		// in the fallbacks.
		String idUso = destinacao.get(IConstantes.IDUSO).toString().trim();
		String codigoGrupoFonte = destinacao.get(IConstantes.GRUPO_DESTINACAO).toString().trim();
		String codigoEspecFonte = destinacao.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString().trim();

		// obtendo o indicador de uso dentro da extensão ou da ação
		try
		{
			pnlBaseCC.addParameter("codigoIdUso",idUso);

			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_INDICADOR_USO_BY_CODIGO");
			List lst = r.getListResults();

			// An empty list or a null first entry uses the fallback.
			if ( lst.isEmpty() || lst.get(0) == null )
				throw new SfingeScreenException("NADA");
			else
				this.idUso = (IndicadorUso) lst.get(0);
		}
		catch (SfingeScreenException e)
		{
			System.err.println("ERRO de carga do campo IDUSO");

			e.printStackTrace();

			// se deu erro ao carregar o Indicador de Uso, define o que estava
			// na extensão
			this.idUso = new IndicadorUso();
			// The fallback bean carries only the parsed code, so its description comes from an
			// otherwise empty IndicadorUso; a non-numeric code makes parseInt throw
			// NumberFormatException out of this method.
			this.idUso.setCodigo(Integer.parseInt(idUso));
		}

		pnlBaseCC.setTextoCampoCC("getCct_txtIdUso",this.idUso.getCodigoIndicadorUsoFormatado() + " - " + this.idUso.getDescricao());

		// obtendo o grupo de fonte dentro da extensão ou da ação
		try
		{
			pnlBaseCC.addParameter("codigoGrupoFonte",codigoGrupoFonte);

			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_GRUPO_FONTE_RECURSO_BY_CODIGO");
			List lst = r.getListResults();

			// Same lookup-or-fallback pattern as for the use indicator, with its own action and
			// parameter name.
			if ( lst.isEmpty() || lst.get(0) == null )
				throw new SfingeScreenException("NADA");
			else
				this.grupoFontesRecursos = (GrupoFontesRecursos) lst.get(0);
		}
		catch (SfingeScreenException e)
		{
			System.err.println("ERRO de carga do campo GRUPO FONTE RECURSO");

			e.printStackTrace();

			// se deu erro ao carregar o Grupo de Fonte, define o que estava
			// na extensão
			this.grupoFontesRecursos = new GrupoFontesRecursos();
			this.grupoFontesRecursos.setCodigo(Integer.parseInt(codigoGrupoFonte));
		}

		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte",this.grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado() + " - " + this.grupoFontesRecursos.getDescricao());

		// obtendo a especificacao da fonte de recurso dentro da extensão ou da
		// ação
		try
		{
			pnlBaseCC.addParameter("codigoEspecFonte",codigoEspecFonte);

			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_ESPECIFICACAO_FONTE_RECURSO_BY_CODIGO");
			List lst = r.getListResults();

			if ( lst.isEmpty() || lst.get(0) == null )
				throw new SfingeScreenException("NADA");
			else
				this.especificacaoFonteRecurso = (EspecificacaoFonteRecurso) lst.get(0);
		}
		catch (SfingeScreenException e)
		{
			System.err.println("ERRO de carga do campo ESPECIFICACAO FONTE RECURSO");

			e.printStackTrace();
			
			// se deu erro ao carregar a Especificação da Fonte, define o que estava
			// na extensão
			this.especificacaoFonteRecurso = new EspecificacaoFonteRecurso();
			this.especificacaoFonteRecurso.setCodigo(Integer.parseInt(codigoEspecFonte));
		}

		pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte",this.especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado() + " - " + this.especificacaoFonteRecurso.getDescricao());

		// The bank part goes to the parent, whose setContaCorrente parses, loads and shows the
		// account. A failed load propagates SfingeApplicationException 51350 after the destination
		// fields are already on screen.
		super.setContaCorrente(strContaCorrente.substring(0, 25));
		super.loadContaBancaria();
		super.setContaBancariaNaTela();
	}

	
	public void validateField() throws SfingeValidateException
	{
		// Bank account errors are reported before destination errors; the detail selection is not
		// checked because no field keeps it.
		super.validateField();

		if ( this.idUso == null )
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Identificador de Uso" });
		}
		
		if ( this.grupoFontesRecursos == null )
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Grupo Destinação Recursos" });
		}

		if ( this.especificacaoFonteRecurso == null )
		{
			throw new SfingeValidateException(51315L, new String[]
			{ "Especificação das Destinação de Recursos" });
		}

	}
	
	
	public void clearFields()
	{
		// The parent reset blanks the bank widgets and account; the null setters then blank the
		// three destination fields and their texts.
		super.clearFields();

		this.setIndicadorUso(null);
		this.setGrupoFontesRecursos(null);
		this.setEspecificacaoFonteRecurso(null);
	}

	
	public void visibleComponents()
	{
		pnlBaseCC.setVisibleSolicitarDadosBanco2013();
	}

	
	public void recieveObjectFromTable( IListTableObject listTableObject, String command )
	{
		// The parent handles the account lookup first, and since the command strings are distinct,
		// at most one of the following branches applies.
		super.recieveObjectFromTable(listTableObject, command);

		if ( command.equals("LIST_INDICADOR_USO") )
		{
			this.setIndicadorUso((IndicadorUso) listTableObject);
		}
		
		if (command.equals("LIST_GRUPO_FONTE_RECURSO"))
		{
			this.setGrupoFontesRecursos((GrupoFontesRecursos) listTableObject);
		}
		
		if ( command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO") )
		{
			this.setEspecificacaoFonteRecurso((EspecificacaoFonteRecurso) listTableObject);
		}

		if ( command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO") )
		{
			this.setDetalhamentoDestinacaoRecurso((DetalhamentoDestinacaoRecurso) listTableObject);
		}

		
	}

	
	public void deselectObjectFromTable( String command )
	{
		// Deselecting the account in the parent ends in setContaBancariaNaTela calling
		// clearFields, which here also clears the three destination fields.
		super.deselectObjectFromTable(command);
		
		if ( command.equals("LIST_INDICADOR_USO") )
		{
			this.setIndicadorUso(null);
		}
		
		if ( command.equals("LIST_GRUPO_FONTE_RECURSO") )
		{
			this.setGrupoFontesRecursos(null);
		}
		
		if ( command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO") )
		{
			this.setEspecificacaoFonteRecurso(null);
		}	
		
		if ( command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO") )
		{
			this.setDetalhamentoDestinacaoRecurso(null);
		}
		
	}

	
	/**
	 * Stores the specification and shows "code - description", or empty text for null;
	 * setIndicadorUso and setGrupoFontesRecursos follow the same pattern.
	 */
	public void setEspecificacaoFonteRecurso(EspecificacaoFonteRecurso especificacaoFonteRecurso)
	{
		this.especificacaoFonteRecurso = especificacaoFonteRecurso;
		

		String texto = "";
		if (especificacaoFonteRecurso != null)
		{
			texto = especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado() + " - " 
					+ especificacaoFonteRecurso.getDescricao();
		}
		
		pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte",texto);		
		
	}
	public void setIndicadorUso( IndicadorUso idUso )
	{
		this.idUso = idUso;

		String texto = "";
		if ( idUso != null )
		{
			texto = idUso.getCodigoIndicadorUsoFormatado() + " - " + idUso.getDescricao();
		}
		
		pnlBaseCC.setTextoCampoCC("getCct_txtIdUso",texto);
	}	
	public void setGrupoFontesRecursos( GrupoFontesRecursos grupoFonte )
	{
		this.grupoFontesRecursos = grupoFonte;

		String texto = "";
		if ( grupoFonte != null )
		{
			texto = grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado() + " - " + grupoFonte.getDescricao();
		}
		
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte",texto);
	}
	
	/**
	 * Only updates the detail text on screen; no field keeps the value, so it takes no part in
	 * getContaCorrente or validateField.
	 */
	public void setDetalhamentoDestinacaoRecurso( DetalhamentoDestinacaoRecurso detalheDestinacao )
	{

		String texto = "";
		if ( detalheDestinacao != null )
		{
			texto = detalheDestinacao.getCodigoDetalhamentoDestinacaoRecursoFormatado() + " - " + detalheDestinacao.getDescricao();
		}
		
		pnlBaseCC.setTextoCampoCC("getCct_txtDetalheDestinacao",texto);
	}
		
		
	
	/**
	 * Only delegates; the three destination widgets are not enabled or disabled here.
	 */
	public void setEnabled( boolean value )
	{
		super.setEnabled(value);
	}
}
