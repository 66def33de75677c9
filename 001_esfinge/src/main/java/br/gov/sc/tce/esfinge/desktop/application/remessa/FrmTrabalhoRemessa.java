package br.gov.sc.tce.esfinge.desktop.application.remessa;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Timer;

/**
 * Base das telas da remessa: um painel com os parâmetros do trabalho e o quadro do resultado. Os
 * trabalhos que rodam em segundo plano (importação, validação, remessa) deixam o resultado num
 * arquivo .LOG da pasta; a tela apaga o arquivo antigo, pede o trabalho e espera o arquivo novo
 * para mostrá-lo, com o texto de cada mensagem.
 */
@SuppressWarnings("serial")
public abstract class FrmTrabalhoRemessa extends FrmGeneric {

	private Timer timer = null;

	public FrmTrabalhoRemessa(String title, String name) {
		super(title, name);
	}

	protected PnlInner loadPnlInner() {
		return new PnlTrabalhoRemessa(this);
	}

	public PnlTrabalhoRemessa getPnlTrabalho() {
		return (PnlTrabalhoRemessa) getPnlInner();
	}

	public void postInitialize() {
	}

	/**
	 * Pasta dos arquivos texto da unidade gestora.
	 */
	protected String getPastaTextos() {
		return Constants.getPathTextos(MainClass.appMain.getUnidadeGestora().getSiglaUnidade());
	}

	/**
	 * Apaga o resultado anterior, pede o trabalho e espera o arquivo do resultado; nenhuma linha
	 * mostra o texto da chave vazio.
	 */
	protected void executarEmSegundoPlano(String action, final File log, final String vazio) {
		// While a job is being watched, new requests are ignored until its log appears.
		if (timer != null) {
			return;
		}
		// The old log is deleted first; otherwise the timer would find the stale file and show it
		// at once.
		log.delete();
		getPnlTrabalho().clearFields();
		try {
			super.executeAction(action);
		} catch (SfingeScreenException e) {
			return;
		}
		super.setInformationMessage(MessagesApplication.getString("REMESSA_EM_EXECUCAO"), null);
		// Every 500 ms on the Swing event thread, so mostrarLog can update the components. If the
		// log never appears the timer keeps running and later requests stay blocked.
		timer = new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (log.exists()) {
					timer.stop();
					timer = null;
					mostrarLog(log, vazio);
				}
			}
		});
		timer.start();
	}

	/**
	 * Mostra as linhas do arquivo de resultado com o texto das mensagens.
	 */
	protected void mostrarLog(File log, String vazio) {
		List linhas = new ArrayList();
		try {
			// Malformed UTF-8 is an IOException too; then only the log path is shown.
			List lidas = Files.readAllLines(log.toPath(), Charset.forName("UTF-8"));
			for (int i = 0; i < lidas.size(); i++) {
				linhas.add(getTextoLinha((String) lidas.get(i)));
			}
		} catch (IOException e) {
			linhas.add(log.getPath());
		}
		if (linhas.isEmpty()) {
			linhas.add(MessagesApplication.getString(vazio));
		}
		getPnlTrabalho().setResultado(linhas);
		super.setInformationMessage(MessagesApplication.getString("REMESSA_CONCLUIDO") + " " + log.getPath(), null);
	}

	/**
	 * "ARQUIVO linha N: [código] p1 | p2" vira "ARQUIVO linha N: texto da mensagem".
	 */
	protected String getTextoLinha(String linha) {
		int inicio = linha.indexOf('[');
		// The ']' is searched only after the '['.
		int fim = linha.indexOf(']', inicio + 1);
		if (inicio < 0 || fim < 0) {
			return linha;
		}
		long codigo;
		try {
			// A code that is not numeric leaves the line unchanged.
			codigo = Long.parseLong(linha.substring(inicio + 1, fim));
		} catch (NumberFormatException e) {
			return linha;
		}
		List parametros = new ArrayList();
		// Parameters start two characters after ']', skipping "] ". Example: "A linha 4: [27] x |
		// y" gives code 27 and parameters "x" and "y".
		if (fim + 2 <= linha.length()) {
			StringTokenizer tokens = new StringTokenizer(linha.substring(Math.min(fim + 2, linha.length())), "|");
			while (tokens.hasMoreTokens()) {
				parametros.add(tokens.nextToken().trim());
			}
		}
		MensagemErro mensagem = super.getMensagem(codigo);
		String texto = super.replaceMessageParameters(mensagem.getMensagem(), (String[]) parametros.toArray(new String[parametros.size()]));
		// The text before '[' is kept and the code is appended in parentheses.
		return linha.substring(0, inicio) + texto + " (" + codigo + ")";
	}

	/**
	 * Mostra na linha de mensagens o texto do código do retorno.
	 */
	protected void mostrarRetorno(RetornoOK retorno) {
		MensagemErro mensagem = super.getMensagem(retorno.getMessageCode());
		super.setInformationMessage(mensagem.getMensagem(), mensagem.getAcao());
	}
}
