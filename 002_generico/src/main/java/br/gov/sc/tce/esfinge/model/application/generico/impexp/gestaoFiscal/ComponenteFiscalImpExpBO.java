package br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Arquivo COMPONENTEFISCAL.TXT (componentes da gestão fiscal). Este programa não guarda registros desta tabela: a exportação e a
 * remessa escrevem o arquivo vazio, e cada linha de um arquivo importado é recusada com a
 * mensagem ERRO_TABELA_NAO_MANTIDA.
 */
public class ComponenteFiscalImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	public static final String ARQUIVO = "COMPONENTEFISCAL.TXT";

	/** O arquivo {0} não é recebido por este programa. */
	public static final long ERRO_TABELA_NAO_MANTIDA = 7123L;

	public ComponenteFiscalImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public void iniciar() throws ImpExpException {
	}

	public void finalizar() throws ImpExpException {
	}

	public Object gerarBean(Map map, List lstErro) {
		lstErro.add(new SfingeBusinessException(ERRO_TABELA_NAO_MANTIDA, new String[] { ARQUIVO }));
		return null;
	}

	public String gerarLinha(Object bean) {
		return super.getLinha();
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) {
	}

	public void verificarChaveUnica(Object bean) {
	}

	public void incluir(Object bean) {
	}

	public List getListaRegistro() {
		return new ArrayList();
	}

	public List getListaRegistro(int competencia) {
		return new ArrayList();
	}

	public String getNomeArquivoIntermediario() {
		return ARQUIVO;
	}
}
