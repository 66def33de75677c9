package br.gov.sc.tce.esfinge.desktop.framework.main;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKMenu;
import br.gov.sc.tce.esfinge.common.model.beans.Usuario;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemBO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Início do programa: lê a configuração, abre o banco, abre a sessão, carrega a unidade
 * gestora e a sua competência liberada e mostra a janela principal, com a área de trabalho
 * (onde abrem as FrmGeneric), o menu (menu.txt) e a unidade gestora e a competência na linha
 * de baixo.
 */
public class MainClass
{
	/** Arquivo do menu: ÁREA, ITEM, classe da janela e, se houver, a função do MenuImpl, separados por TAB. */
	public static final String ARQUIVO_MENU = "menu.txt";

	/** Classe do item do menu que fecha o programa. */
	public static final String SAIR = "SAIR";

	/**
	 * Set in main, before anything else runs.
	 */
	public static MainClass appMain = null;

	/** A competência liberada da unidade gestora. */
	public ICompetencia competencia = null;

	private String sessionID = null;

	private IUnidadeGestora unidadeGestora = null;

	private int tipoAplicacao = 0;

	private JFrame jFrame = null;

	private JDesktopPane jDesktopPane = null;

	private JLabel jlblStatus = null;

	public static void main(String[] args)
	{
		appMain = new MainClass();
		// A startup failure shows the message and exits with 1 before any window is built.
		try
		{
			appMain.iniciar();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.getMessage(), MessagesApplication.getString("MAIN_TITULO"), JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
		// The frame is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				appMain.getJFrame().setVisible(true);
			}
		});
	}

	/**
	 * Abre o banco e a sessão e carrega a unidade gestora da configuração e a sua
	 * competência liberada.
	 */
	public void iniciar() throws Exception
	{
		BancoDados.iniciar();
		// Built as "desktop-<user>-<millis>". The same id is reused for every later call.
		this.sessionID = "desktop-" + Constants.getUsuario() + "-" + System.currentTimeMillis();
		// The session is closed even when loading fails.
		try
		{
			this.unidadeGestora = new UnidadeGestoraBO(this.sessionID).get(Constants.getIdentificadorUnidadeGestora());
			// Startup stops without the configured unidade gestora.
			if (this.unidadeGestora == null)
			{
				throw new IllegalStateException("Unidade gestora " + Constants.getIdentificadorUnidadeGestora() + " não encontrada");
			}
			this.competencia = new CompetenciaBO(this.sessionID, getIdentificadorUnidadeGestora()).getCompetenciaLiberado();
			this.tipoAplicacao = new TipoAplicacao(this.unidadeGestora).getTipoAplicacao();
		}
		finally
		{
			SfingeBusinessDAO.closeSession(this.sessionID);
		}
	}

	public String getSessionID()
	{
		return this.sessionID;
	}

	public int getIdentificadorUnidadeGestora()
	{
		return Constants.getIdentificadorUnidadeGestora();
	}

	public IUnidadeGestora getUnidadeGestora()
	{
		return this.unidadeGestora;
	}

	public int getTipoAplicacao()
	{
		return this.tipoAplicacao;
	}

	/**
	 * Número aaaaBB da competência liberada.
	 */
	public int getCompetenciaLiberada()
	{
		// For example 201103 is bimestre 3 of 2011.
		return this.competencia.getNumeroCompetencia();
	}

	/**
	 * Troca a competência liberada mostrada (depois do pacote ou da volta de competência).
	 */
	public void setCompetencia(ICompetencia competencia)
	{
		this.competencia = competencia;
		getJFrame().setTitle(getTitulo());
		getJlblStatus().setText(getTextoStatus());
	}

	public ICompetencia getUltimaCompetenciaUtilizada()
	{
		return this.competencia;
	}

	/**
	 * Texto e ação da mensagem do código.
	 */
	public MensagemErro getMensagem(long code)
	{
		// The session is closed after each lookup; a close failure is only printed.
		MensagemErro mensagem = new ValidacaoMensagemBO(this.sessionID, getIdentificadorUnidadeGestora()).getMensagem(code);
		try
		{
			SfingeBusinessDAO.closeSession(this.sessionID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return mensagem;
	}

	/* ---------------------------------------------------------------- janela */

	public JFrame getJFrame()
	{
		if (jFrame == null)
		{
			jFrame = new JFrame(getTitulo());
			// Closing goes through sair(), so the session is closed before exit.
			jFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			jFrame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					sair();
				}
			});
			// The menu is built with the frame. isShowMenuItem needs sessionID and tipoAplicacao,
			// so iniciar() must run first.
			jFrame.setJMenuBar(criaMenu());
			jFrame.getContentPane().setLayout(new BorderLayout());
			jFrame.getContentPane().add(getJDesktopPane(), BorderLayout.CENTER);
			jFrame.getContentPane().add(getJlblStatus(), BorderLayout.SOUTH);
			jFrame.setSize(new Dimension(1024, 720));
			jFrame.setLocationRelativeTo(null);
		}
		return jFrame;
	}

	public JDesktopPane getJDesktopPane()
	{
		if (jDesktopPane == null)
		{
			jDesktopPane = new JDesktopPane();
			jDesktopPane.setBackground(new Color(58, 110, 165));
		}
		return jDesktopPane;
	}

	private JLabel getJlblStatus()
	{
		if (jlblStatus == null)
		{
			jlblStatus = new JLabel(getTextoStatus());
			jlblStatus.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 6, 2, 6)));
		}
		return jlblStatus;
	}

	private String getTextoUnidadeGestora()
	{
		StringBuffer texto = new StringBuffer();
		texto.append(this.unidadeGestora.getCodigoUnidade()).append(" - ");
		// The full name is used only for a UnidadeGestora that has one; otherwise the sigla is
		// used.
		if (this.unidadeGestora instanceof UnidadeGestora && ((UnidadeGestora) this.unidadeGestora).getNomeUnidade() != null)
		{
			texto.append(((UnidadeGestora) this.unidadeGestora).getNomeUnidade());
		}
		else
		{
			texto.append(this.unidadeGestora.getSiglaUnidade());
		}
		return texto.toString();
	}

	/**
	 * Competência como bimestre/ano (01/2011).
	 */
	private String getTextoCompetencia()
	{
		int numero = this.competencia.getNumeroCompetencia();
		// For example 201103 gives bimestre 3 and the text "03/2011".
		int bimestre = numero % 100;
		return (bimestre < 10 ? "0" : "") + bimestre + "/" + (numero / 100);
	}

	private String getTitulo()
	{
		return new StringBuffer(MessagesApplication.getString("MAIN_TITULO")).append(" - ").append(getTextoUnidadeGestora()).append(" - ")
				.append(MessagesApplication.getString("MAIN_COMPETENCIA")).append(' ').append(getTextoCompetencia()).toString();
	}

	private String getTextoStatus()
	{
		return new StringBuffer(MessagesApplication.getString("MAIN_UNIDADE_GESTORA")).append(": ").append(getTextoUnidadeGestora()).append("     ")
				.append(MessagesApplication.getString("MAIN_COMPETENCIA")).append(": ").append(getTextoCompetencia()).append("     ")
				.append(MessagesApplication.getString("MAIN_USUARIO")).append(": ").append(Constants.getUsuario()).toString();
	}

	private void sair()
	{
		try
		{
			SfingeBusinessDAO.closeSession(this.sessionID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		getJFrame().dispose();
		System.exit(0);
	}

	/* ---------------------------------------------------------------- menu */

	/**
	 * Monta o menu do arquivo menu.txt. As linhas só com a área dão a ordem das áreas (as
	 * áreas que só aparecem nos itens vêm depois); uma linha de item traz a área, o item, a classe da janela (ou SAIR) e, se o MenuImpl decide
	 * o item, a sua função. Um item cuja classe não existe, ou que o MenuImpl não libera, não
	 * aparece; uma área sem itens também não.
	 */
	private JMenuBar criaMenu()
	{
		JMenuBar menuBar = new JMenuBar();
		List areas = new ArrayList();
		Hashtable menus = new Hashtable();
		List linhas = leMenu();
		for (int i = 0; i < linhas.size(); i++)
		{
			String area = ((String) linhas.get(i)).trim();
			// First pass: lines without a TAB are area-only lines and fix the area order; a
			// repeated area is ignored.
			if (area.indexOf('\t') < 0 && menus.get(area) == null)
			{
				JMenu menu = new JMenu(MessagesApplication.getString(area));
				menus.put(area, menu);
				areas.add(menu);
			}
		}
		for (int i = 0; i < linhas.size(); i++)
		{
			// An area-only line gives one field. It only makes sure the area exists and adds no
			// item.
			String[] campos = ((String) linhas.get(i)).split("\t");
			String area = campos[0].trim();
			JMenu menu = (JMenu) menus.get(area);
			if (menu == null)
			{
				menu = new JMenu(MessagesApplication.getString(area));
				menus.put(area, menu);
				areas.add(menu);
			}
			// Fewer than three fields means no item.
			if (campos.length >= 3)
			{
				JMenuItem item = criaItem(campos[1].trim(), campos[2].trim(), campos.length >= 4 ? campos[3].trim() : null);
				if (item != null)
				{
					menu.add(item);
				}
			}
		}
		for (int i = 0; i < areas.size(); i++)
		{
			JMenu menu = (JMenu) areas.get(i);
			// Areas whose items were all hidden are left off the bar.
			if (menu.getItemCount() > 0)
			{
				menuBar.add(menu);
			}
		}
		return menuBar;
	}

	private List leMenu()
	{
		List linhas = new ArrayList();
		// The name has no leading slash, so it is looked up next to MainClass's package. Without
		// the file the menu bar is empty.
		InputStream in = MainClass.class.getResourceAsStream(ARQUIVO_MENU);
		if (in == null)
		{
			return linhas;
		}
		try
		{
			// Read as UTF-8.
			BufferedReader leitor = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String linha = leitor.readLine();
			while (linha != null)
			{
				// Blank lines and lines starting with # are skipped.
				if (linha.trim().length() > 0 && !linha.trim().startsWith("#"))
				{
					linhas.add(linha);
				}
				linha = leitor.readLine();
			}
			leitor.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return linhas;
	}

	private JMenuItem criaItem(String chave, final String classe, String funcaoMenu)
	{
		JMenuItem item = new JMenuItem(MessagesApplication.getString(chave));
		if (SAIR.equals(classe))
		{
			item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					sair();
				}
			});
			return item;
		}
		final Class classeFrame;
		try
		{
			// A class that cannot be found or linked hides the item instead of failing the menu.
			classeFrame = Class.forName(classe);
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
		catch (LinkageError e)
		{
			return null;
		}
		// MenuImpl is asked only when the line names a function.
		if (funcaoMenu != null && funcaoMenu.length() > 0 && !isShowMenuItem(funcaoMenu))
		{
			return null;
		}
		item.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				abreFrame(classeFrame);
			}
		});
		return item;
	}

	/**
	 * Pergunta ao MenuImpl se o item aparece.
	 */
	private boolean isShowMenuItem(String funcaoMenu)
	{
		// The prefix is added once: "X" becomes "SUB_X", and "SUB_X" stays as it is.
		Entrada entrada = new Entrada(funcaoMenu.startsWith("SUB_") ? funcaoMenu : "SUB_" + funcaoMenu, this.sessionID, getIdentificadorUnidadeGestora());
		entrada.setUser(new Usuario(Constants.getUsuario()));
		entrada.setTipoAplicacao(this.tipoAplicacao);
		try
		{
			return ((RetornoOKMenu) SfingeDispatcher.executar(entrada)).isShowMenuItem();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure hides the item.
			return false;
		}
	}

	/**
	 * Cria a janela do item (construtor sem argumentos) e a mostra; se uma janela com o mesmo
	 * nome já está aberta, mostra essa.
	 */
	private void abreFrame(Class classeFrame)
	{
		try
		{
			// Every click builds a new instance, which needs a public no-argument constructor. If
			// a frame with the same name is open, the new one is disposed and the open one is
			// shown.
			FrmGeneric frame = (FrmGeneric) classeFrame.newInstance();
			if (frame.getName() != null)
			{
				try
				{
					FrmGeneric aberta = getFrameFromDesktop(frame.getName());
					frame.dispose();
					frame = aberta;
				}
				catch (FrameNotFoundException e)
				{
				}
			}
			showFrame(frame);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			JOptionPane.showMessageDialog(getJFrame(), MessagesApplication.getString("MAIN_ERRO_ABRIR_TELA") + "\n" + e, MessagesApplication.getString("DIALOGO_ERRO"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/* ---------------------------------------------------------------- área de trabalho */

	/**
	 * A janela aberta com o nome.
	 */
	public FrmGeneric getFrameFromDesktop(String name) throws FrameNotFoundException
	{
		JInternalFrame[] frames = getJDesktopPane().getAllFrames();
		for (int i = 0; i < frames.length; i++)
		{
			if (frames[i] instanceof FrmGeneric && name.equals(frames[i].getName()))
			{
				return (FrmGeneric) frames[i];
			}
		}
		throw new FrameNotFoundException(name);
	}

	/**
	 * Mostra a janela na área de trabalho. Na primeira vez, põe-na na área de trabalho e
	 * chama o postInitialize() do painel e o da janela.
	 */
	public void showFrame(FrmGeneric frame)
	{
		// No parent means the frame was never added to the desktop.
		boolean nova = frame.getParent() == null;
		if (nova)
		{
			Dimension area = getJDesktopPane().getSize();
			Dimension tamanho = frame.getSize();
			// A desktop that is not laid out yet has size 0; the frame then keeps its own size and
			// position.
			if (area.width > 0 && area.height > 0)
			{
				frame.setSize(Math.min(tamanho.width, area.width), Math.min(tamanho.height, area.height));
				// Cascades by 20 px per open frame, cycling every 8. With 3 frames open the offset
				// is 60, capped so the frame stays inside the desktop.
				int deslocamento = (getJDesktopPane().getAllFrames().length % 8) * 20;
				frame.setLocation(Math.min(deslocamento, Math.max(0, area.width - frame.getWidth())), Math.min(deslocamento, Math.max(0, area.height - frame.getHeight())));
			}
			getJDesktopPane().add(frame);
		}
		frame.setVisible(true);
		try
		{
			if (frame.isIcon())
			{
				frame.setIcon(false);
			}
			frame.setSelected(true);
		}
		catch (PropertyVetoException e)
		{
		}
		frame.toFront();
		// Panel and frame initialization run only the first time, after the frame is on the
		// desktop and visible.
		if (nova)
		{
			frame.getPnlInner().postInitialize();
			frame.confirmaEstadoAlteracao();
			frame.postInitialize();
		}
	}
}
