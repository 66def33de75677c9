package br.gov.sc.tce.esfinge.desktop.framework.frames.objects;

/**
 * Botões padrão que um painel (PnlInner.getPnlInnerInit()) pede à janela: quais existem e o
 * action command de cada um. "alteracao" diz que a tela abre com um registro já gravado
 * (Alterar e Remover ativos em vez de Incluir).
 */
public class GenericPnlInit
{
	/**
	 * With the no-argument constructor every flag stays false and every command stays "".
	 */
	private boolean incluir = false;

	private boolean alterar = false;

	private boolean remover = false;

	private boolean quarto = false;

	private boolean cancelar = false;

	private boolean nova = false;

	/**
	 * Commands default to "" rather than null.
	 */
	private String incluirCommand = "";

	private String alterarCommand = "";

	private String removerCommand = "";

	private String quartoCommand = "";

	private String cancelarCommand = "";

	private String novaCommand = "";

	private boolean alteracao = false;

	/**
	 * Nenhum botão padrão.
	 */
	public GenericPnlInit()
	{
	}

	/**
	 * Os cinco botões padrão com os seus action commands.
	 */
	public GenericPnlInit(String incluirCommand, String alterarCommand, String removerCommand, String cancelarCommand, String novaCommand, boolean alteracao)
	{
		// The quarto button is off, with an empty command; all other buttons are on.
		this(true, true, true, false, true, true, incluirCommand, alterarCommand, removerCommand, "", cancelarCommand, novaCommand, alteracao);
	}

	/**
	 * Os botões marcados, com os seus action commands (o quarto botão é reservado).
	 */
	public GenericPnlInit(boolean incluir, boolean alterar, boolean remover, boolean quarto, boolean cancelar, boolean nova, String incluirCommand, String alterarCommand, String removerCommand, String quartoCommand, String cancelarCommand, String novaCommand, boolean alteracao)
	{
		// Values are stored as given, including null commands.
		this.incluir = incluir;
		this.alterar = alterar;
		this.remover = remover;
		this.quarto = quarto;
		this.cancelar = cancelar;
		this.nova = nova;
		this.incluirCommand = incluirCommand;
		this.alterarCommand = alterarCommand;
		this.removerCommand = removerCommand;
		this.quartoCommand = quartoCommand;
		this.cancelarCommand = cancelarCommand;
		this.novaCommand = novaCommand;
		this.alteracao = alteracao;
	}

	public boolean isIncluir()
	{
		return this.incluir;
	}

	public boolean isAlterar()
	{
		return this.alterar;
	}

	public boolean isRemover()
	{
		return this.remover;
	}

	public boolean isQuarto()
	{
		return this.quarto;
	}

	public boolean isCancelar()
	{
		return this.cancelar;
	}

	public boolean isNova()
	{
		return this.nova;
	}

	public String getIncluirCommand()
	{
		return this.incluirCommand;
	}

	public String getAlterarCommand()
	{
		return this.alterarCommand;
	}

	public String getRemoverCommand()
	{
		return this.removerCommand;
	}

	public String getQuartoCommand()
	{
		return this.quartoCommand;
	}

	public String getCancelarCommand()
	{
		return this.cancelarCommand;
	}

	public String getNovaCommand()
	{
		return this.novaCommand;
	}

	public boolean isAlteracao()
	{
		return this.alteracao;
	}
}
