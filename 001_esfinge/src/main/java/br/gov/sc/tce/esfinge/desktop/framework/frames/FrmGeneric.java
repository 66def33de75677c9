package br.gov.sc.tce.esfinge.desktop.framework.frames;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.ente.Ente;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.TipoUnidade;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.beans.Usuario;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Janela da área de trabalho. Monta-se assim: guarda os parâmetros, pede o painel
 * (loadPnlInner), cria os botões padrão que o painel pede (getPnlInnerInit(); nulo = nenhum)
 * e os botões extras (loadAdditionalButtons). Os botões avisam a própria janela
 * (actionPerformed). Ao ser mostrada na área de trabalho, chama postInitialize() do painel e
 * depois o da janela.
 * <p>
 * Por cima do painel fica a lista de escolha (PnlList), escondida até um botão de lista a
 * abrir; embaixo, os botões e a linha de mensagens.
 */
public abstract class FrmGeneric extends JInternalFrame implements ActionListener
{
	protected PnlInner pnlInner = null;

	protected Hashtable parameters = null;

	protected Object objDados = null;

	/** Parâmetros das ações enviadas ao gerente (addParameter). */
	private Hashtable parametrosAcao = new Hashtable();

	private GenericPnlInit pnlInnerInit = null;

	private PnlGeneric pnlGeneric = null;

	private PnlList pnlList = null;

	private JSplitPane jSplitPane = null;

	private JLabel jlblInformacao = null;

	/** Se há um registro gravado na tela (Alterar e Remover valem). */
	private boolean registroGravado = false;

	public FrmGeneric()
	{
		this(null, null, null, null);
	}

	public FrmGeneric(String title)
	{
		this(null, title, null, null);
	}

	public FrmGeneric(String title, String name)
	{
		this(null, title, name, null);
	}

	public FrmGeneric(String title, String name, Object objDados)
	{
		this(null, title, name, objDados);
	}

	public FrmGeneric(Hashtable parameters)
	{
		this(parameters, null, null, null);
	}

	public FrmGeneric(Hashtable parameters, String title)
	{
		this(parameters, title, null, null);
	}

	public FrmGeneric(Hashtable parameters, String title, String name)
	{
		this(parameters, title, name, null);
	}

	/**
	 * Sem parâmetros, a janela recebe uma tabela de parâmetros vazia.
	 * @param title chave de messages.properties do título
	 * @param name nome pelo qual getFrameFromDesktop acha a janela
	 */
	private FrmGeneric(Hashtable parameters, String title, String name, Object objDados)
	{
		// The four trues make the frame resizable, closable, maximizable and iconifiable.
		super(title == null ? "" : MessagesApplication.getString(title), true, true, true, true);
		this.parameters = parameters == null ? new Hashtable() : parameters;
		this.objDados = objDados;
		if (name != null)
		{
			setName(name);
		}
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		// loadPnlInner and loadAdditionalButtons run inside this constructor, before the
		// subclass's field initializers and constructor body. They must not depend on the
		// subclass's own fields.
		this.pnlInner = loadPnlInner();
		// This is read once, before the button panel exists, because it decides which standard
		// buttons get created. Later answers from the panel add no buttons.
		this.pnlInnerInit = this.pnlInner.getPnlInnerInit();
		this.pnlGeneric = new PnlGeneric(this.pnlInnerInit, this, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Remover clicks reach actionPerformed only if the user confirms. A "No" drops the
				// click.
				if (confirmaRemocao())
				{
					FrmGeneric.this.actionPerformed(e);
				}
			}
		});
		loadAdditionalButtons();
		// This must come after pnlGeneric is built, because the button setters call into it.
		this.registroGravado = this.pnlInnerInit != null && this.pnlInnerInit.isAlteracao();
		resetButtons();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getJSplitPane(), BorderLayout.CENTER);
		JPanel pnlRodape = new JPanel(new BorderLayout());
		pnlRodape.add(getJlblInformacao(), BorderLayout.SOUTH);
		pnlRodape.add(this.pnlGeneric, BorderLayout.EAST);
		getContentPane().add(pnlRodape, BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Monta os botões extras da janela com includeButton.
	 */
	public abstract void loadAdditionalButtons();

	/**
	 * O painel da janela.
	 */
	protected abstract PnlInner loadPnlInner();

	/**
	 * Chamado depois que a janela foi construída e o seu painel fez o seu postInitialize().
	 */
	public abstract void postInitialize();

	public PnlInner getPnlInner()
	{
		return this.pnlInner;
	}

	public Object getObjDados()
	{
		return this.objDados;
	}

	public PnlGeneric getPnlGeneric()
	{
		return this.pnlGeneric;
	}

	public PnlList getPnlList()
	{
		if (pnlList == null)
		{
			pnlList = new PnlList(this);
		}
		return pnlList;
	}

	public JSplitPane getJSplitPane()
	{
		if (jSplitPane == null)
		{
			// The choice list sits on top and the scrolled form sits below.
			jSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getPnlList(), new JScrollPane(this.pnlInner));
			jSplitPane.setBorder(null);
			jSplitPane.setDividerSize(4);
			// A zero minimum size lets the list collapse completely. With the divider at 0, the
			// list stays hidden until a list button opens it.
			getPnlList().setMinimumSize(new java.awt.Dimension(0, 0));
			jSplitPane.setDividerLocation(0);
		}
		return jSplitPane;
	}

	private JLabel getJlblInformacao()
	{
		if (jlblInformacao == null)
		{
			// A single space keeps the label's height, because a JLabel with empty text takes no
			// height.
			jlblInformacao = new JLabel(" ");
			jlblInformacao.setName("informacao");
			jlblInformacao.setForeground(new Color(0, 0, 128));
			jlblInformacao.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
		}
		return jlblInformacao;
	}

	/* ---------------------------------------------------------------- ações */

	/**
	 * Guarda um parâmetro para as ações seguintes desta janela; nulo retira o parâmetro.
	 */
	public void addParameter(String key, Object value)
	{
		// Hashtable rejects null values, so null means "remove". Stored parameters stay for every
		// later action until they are removed.
		if (value == null)
		{
			this.parametrosAcao.remove(key);
		}
		else
		{
			this.parametrosAcao.put(key, value);
		}
	}

	/**
	 * Envia ao gerente a ação do botão (o seu action command).
	 */
	public RetornoOK executeAction(ActionEvent e) throws SfingeScreenException
	{
		return executeAction(e.getActionCommand());
	}

	/**
	 * Envia a ação ao gerente ("SUB_" + ação) com os parâmetros, a sessão, a unidade gestora,
	 * o usuário e o tipo de aplicação. Um erro do modelo é mostrado (texto do seu código) e
	 * chega a quem chamou como SfingeScreenException.
	 */
	public RetornoOK executeAction(String action) throws SfingeScreenException
	{
		// The prefix is added only once, so both "X" and "SUB_X" send "SUB_X".
		String function = action.startsWith("SUB_") ? action : "SUB_" + action;
		Entrada entrada = new Entrada(function, MainClass.appMain.getSessionID(), MainClass.appMain.getIdentificadorUnidadeGestora());
		// Every stored parameter goes with every action, including those set for earlier actions.
		// Hashtable gives the keys in no fixed order.
		Enumeration chaves = this.parametrosAcao.keys();
		while (chaves.hasMoreElements())
		{
			String chave = (String) chaves.nextElement();
			entrada.addParameter(chave, this.parametrosAcao.get(chave));
		}
		entrada.setUser(new Usuario(Constants.getUsuario()));
		entrada.setTipoAplicacao(MainClass.appMain.getTipoAplicacao());
		try
		{
			return SfingeDispatcher.executar(entrada);
		}
		catch (SfingeSuperException e)
		{
			// The error dialog is not modal, so the exception is thrown while the dialog is still
			// open.
			e.printStackTrace();
			showErrorDialog(e.getErrorCode(), e.getMessageParameters());
			throw new SfingeScreenException(e);
		}
	}

	/* ---------------------------------------------------------------- mensagens */

	/**
	 * Texto e ação da mensagem do código.
	 */
	public MensagemErro getMensagem(long code)
	{
		return MainClass.appMain.getMensagem(code);
	}

	/**
	 * Troca {0}, {1}, ... da mensagem pelos parâmetros.
	 */
	public String replaceMessageParameters(String message, String[] params)
	{
		if (message == null || params == null)
		{
			return message;
		}
		StringBuffer texto = new StringBuffer(message);
		for (int i = 0; i < params.length; i++)
		{
			// Each {i} is replaced in turn, and the search resumes after the inserted value. "{0}
			// de {0}" with ["A"] gives "A de A". A value containing "{1}" put in for {0} is
			// replaced again in the pass for {1}.
			String marca = "{" + i + "}";
			int pos = texto.indexOf(marca);
			while (pos >= 0)
			{
				// A null parameter becomes empty text.
				String valor = params[i] == null ? "" : params[i];
				texto.replace(pos, pos + marca.length(), valor);
				pos = texto.indexOf(marca, pos + valor.length());
			}
		}
		return texto.toString();
	}

	private String getTextoMensagem(long code, String[] params)
	{
		// Every code shown must have a message, because a null MensagemErro throws
		// NullPointerException below.
		MensagemErro msg = getMensagem(code);
		String texto = replaceMessageParameters(msg.getMensagem(), params);
		if (msg.getAcao() != null && msg.getAcao().trim().length() > 0)
		{
			texto = texto + "\n" + msg.getAcao();
		}
		return texto;
	}

	/**
	 * Mostra a mensagem num diálogo que não prende a tela: quem chamou segue (posiciona o
	 * foco, por exemplo) e o diálogo fica à frente até o OK.
	 */
	private void mostraDialogo(String texto, String titulo, int tipo)
	{
		JDialog dialogo = new JOptionPane(texto, tipo).createDialog(this, titulo);
		dialogo.setModal(false);
		dialogo.setVisible(true);
	}

	public void showErrorDialog(long code)
	{
		showErrorDialog(code, null);
	}

	/**
	 * Mostra o erro do código, com os parâmetros no texto.
	 */
	public void showErrorDialog(long code, String[] params)
	{
		mostraDialogo(getTextoMensagem(code, params), MessagesApplication.getString("DIALOGO_ERRO"), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Mostra o aviso do código.
	 */
	public void showMessage(long code)
	{
		mostraDialogo(getTextoMensagem(code, null), MessagesApplication.getString("DIALOGO_AVISO"), JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Mostra a ajuda do código.
	 */
	public void showHelperDialogV(long code)
	{
		mostraDialogo(getTextoMensagem(code, null), MessagesApplication.getString("DIALOGO_AJUDA"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Mostra as linhas e pergunta Sim (0), Não (1) ou Ajuda (2).
	 */
	public int showHelpMessageDialog(List linhas)
	{
		StringBuffer texto = new StringBuffer();
		Iterator it = linhas.iterator();
		while (it.hasNext())
		{
			texto.append(it.next()).append('\n');
		}
		Object[] opcoes = { MessagesApplication.getString("Geral.sim"), MessagesApplication.getString("Geral.nao"), MessagesApplication.getString("DIALOGO_AJUDA") };
		// Returns the index of the chosen option, or JOptionPane.CLOSED_OPTION (-1) if the dialog
		// is closed without a choice.
		return JOptionPane.showOptionDialog(this, texto.toString(), MessagesApplication.getString("DIALOGO_AVISO"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, opcoes, opcoes[0]);
	}

	/**
	 * Escreve a mensagem (e a ação, se houver) na linha de mensagens da janela.
	 */
	public void setInformationMessage(String message, String action)
	{
		StringBuffer texto = new StringBuffer(message == null ? "" : message);
		if (action != null && action.trim().length() > 0)
		{
			texto.append(' ').append(action);
		}
		// An empty text becomes a space so the message line keeps its height.
		getJlblInformacao().setText(texto.length() == 0 ? " " : texto.toString());
	}

	/* ---------------------------------------------------------------- remoção */

	/**
	 * Chaves (messages.properties) dos textos dos registros relacionados, na confirmação da
	 * remoção; nulo, nenhum.
	 */
	public String[] getRemoveMessage()
	{
		return null;
	}

	/**
	 * Os registros relacionados, um por chave de getRemoveMessage() (vazio ou nulo, nenhum).
	 */
	public String[] getRemoveMessageParameters() throws SfingeScreenException
	{
		return null;
	}

	/**
	 * Chaves dos textos que seguem cada parâmetro.
	 */
	public String[] getRemoveMessageParametersSufixo()
	{
		return null;
	}

	/**
	 * Pergunta se remove o registro, dizendo os registros relacionados que a janela conhece.
	 */
	private boolean confirmaRemocao()
	{
		StringBuffer texto = new StringBuffer(MessagesApplication.getString("MSG_CONFIRMA_EXCLUSAO"));
		String[] chaves = getRemoveMessage();
		String[] params = null;
		try
		{
			// A failure to fetch the related records is only logged, and the question is still
			// asked without them.
			params = getRemoveMessageParameters();
		}
		catch (SfingeScreenException e)
		{
			e.printStackTrace();
		}
		String[] sufixos = getRemoveMessageParametersSufixo();
		if (chaves != null && params != null)
		{
			// Keys and parameters are paired by index, up to the shorter array. Blank parameters
			// get no line. With keys [a, b] and params ["", "3"], only the line for b is shown.
			for (int i = 0; i < chaves.length && i < params.length; i++)
			{
				if (params[i] != null && params[i].trim().length() > 0)
				{
					texto.append('\n').append(MessagesApplication.getString(chaves[i])).append(' ').append(params[i]);
					if (sufixos != null && i < sufixos.length && sufixos[i] != null)
					{
						texto.append(' ').append(MessagesApplication.getString(sufixos[i]));
					}
				}
			}
		}
		return JOptionPane.showConfirmDialog(this, texto.toString(), MessagesApplication.getString("DIALOGO_CONFIRMACAO"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/* ---------------------------------------------------------------- botões */

	/**
	 * Inclui um botão extra; o seu clique chega a actionPerformed com o command.
	 */
	public void includeButton(String labelKey, String icon, String command, String tooltip, char mnemonic, boolean enabled)
	{
		// The click reaches this frame's actionPerformed with the given command.
		this.pnlGeneric.addButton(labelKey, command, tooltip, mnemonic, this);
	}

	public JButton getAdditionalButton(String command)
	{
		return this.pnlGeneric.getAdditionalButton(command);
	}

	public void setIncluirEnable(boolean enabled)
	{
		this.pnlGeneric.setIncluirEnable(enabled);
	}

	public void setAlterarEnable(boolean enabled)
	{
		this.pnlGeneric.setAlterarEnable(enabled);
	}

	public void setRemoverEnable(boolean enabled)
	{
		this.pnlGeneric.setRemoverEnable(enabled);
	}

	public void setCancelarEnable(boolean enabled)
	{
		this.pnlGeneric.setCancelarEnable(enabled);
	}

	public void setNovaEnable(boolean enabled)
	{
		this.pnlGeneric.setNovaEnable(enabled);
	}

	private void setEstadoNovo()
	{
		// New record: only Incluir and Cancelar are enabled. Buttons the panel did not ask for are
		// skipped.
		this.registroGravado = false;
		setIncluirEnable(true);
		setAlterarEnable(false);
		setRemoverEnable(false);
		setCancelarEnable(true);
		setNovaEnable(false);
	}

	private void setEstadoGravado()
	{
		// Saved record: everything except Incluir is enabled.
		this.registroGravado = true;
		setIncluirEnable(false);
		setAlterarEnable(true);
		setRemoverEnable(true);
		setCancelarEnable(true);
		setNovaEnable(true);
	}

	/**
	 * Botões do registro da janela: alteração, se está gravado (ou o painel abriu um registro
	 * gravado); senão, registro novo.
	 */
	public void resetButtons()
	{
		if (this.registroGravado)
		{
			setEstadoGravado();
		}
		else
		{
			setEstadoNovo();
		}
	}

	/**
	 * Depois do postInitialize() do painel: se só então o painel disse que abriu um registro
	 * gravado, os botões passam a alteração.
	 */
	public void confirmaEstadoAlteracao()
	{
		GenericPnlInit init = this.pnlInner.getPnlInnerInit();
		// This only ever moves to editing, never back. A record already marked as saved is left
		// alone.
		if (!this.registroGravado && init != null && init.isAlteracao())
		{
			setEstadoGravado();
		}
	}

	public void buttIncluirClicked()
	{
		setEstadoGravado();
	}

	public void buttAlterarClicked()
	{
		setEstadoGravado();
	}

	/**
	 * Removido o registro, só resta começar outro.
	 */
	public void buttRemoverClicked()
	{
		// After a removal only Nova stays enabled, and Cancelar has no earlier state to go back
		// to.
		this.registroGravado = false;
		setIncluirEnable(false);
		setAlterarEnable(false);
		setRemoverEnable(false);
		setCancelarEnable(false);
		setNovaEnable(true);
	}

	public void buttNovaClicked()
	{
		setEstadoNovo();
	}

	public void buttCancelarClicked()
	{
		// Cancel returns to whatever state the record had before the edit began.
		if (this.registroGravado)
		{
			setEstadoGravado();
		}
		else
		{
			setEstadoNovo();
		}
	}

	/* ---------------------------------------------------------------- área de trabalho */

	/**
	 * A janela aberta com o nome.
	 */
	public FrmGeneric getFrameFromDesktop(String name) throws FrameNotFoundException
	{
		// With no running application, the window counts as not found instead of failing with a
		// NullPointerException.
		if (MainClass.appMain == null)
		{
			throw new FrameNotFoundException(name);
		}
		return MainClass.appMain.getFrameFromDesktop(name);
	}

	/**
	 * Mostra a janela na área de trabalho (abre-a, se ainda não estiver aberta).
	 */
	public void changeFrame(FrmGeneric frame)
	{
		MainClass.appMain.showFrame(frame);
	}

	public void changeFrame(FrmGeneric frame, boolean selecionar)
	{
		changeFrame(frame);
	}

	/* ---------------------------------------------------------------- sessão */

	public ICompetencia getCompetenciaLiberada()
	{
		return MainClass.appMain.competencia;
	}

	public IUnidadeGestora getUnidadeGestoraLogado()
	{
		return MainClass.appMain.getUnidadeGestora();
	}

	public Ente getEnteLogado()
	{
		return getUnidadeGestoraLogado().getEnte();
	}

	public TipoEsfera getTipoEsferaLogado()
	{
		return getEnteLogado().getTipoEsfera();
	}

	public TipoUnidade getTipoUnidadeLogado()
	{
		return getUnidadeGestoraLogado().getTipoUnidade();
	}
}
