package br.gov.sc.tce.esfinge.model.framework.chave.retorno;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao.IApagarVoltaCompetencia;
import br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao.IExpVoltaCompetencia;

import net.sf.hibernate.HibernateException;

/**
 * Volta da competência liberada para uma competência anterior.
 * <p>
 * A chave de retorno é emitida fora deste programa, que não a sabe conferir: toda chave é recusada
 * (ERRO_CHAVE_RECUSADA). O caminho sem chave (tipo de aplicação 9) exporta os dados da competência
 * atual, apaga os registros das competências posteriores à de retorno e libera a de retorno.
 */
public class ChaveRetornoBO extends SfingeBusinessBO
{
	/** A chave de retorno {0} não foi aceita. */
	public static final long ERRO_CHAVE_RECUSADA = 22120L;

	/** Competência {0} inválida. */
	public static final long ERRO_COMPETENCIA_INVALIDA = 22121L;

	/** A competência atual {0} não é a competência liberada {1}. */
	public static final long ERRO_COMPETENCIA_ATUAL = 22122L;

	/** A competência de retorno {0} deve ser anterior à competência atual {1}. */
	public static final long ERRO_COMPETENCIA_RETORNO = 22123L;

	public ChaveRetornoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Volta com chave: a chave é emitida fora deste programa e é sempre recusada.
	 */
	public void retornoCompetencia(String chave, String competenciaAtual, String competenciaRetorno, IExpVoltaCompetencia exportacao, IApagarVoltaCompetencia apagar, String usuario) throws HibernateException, SfingeBusinessException, SfingeHibernateException, SfingeApplicationException
	{
		throw new SfingeBusinessException(ERRO_CHAVE_RECUSADA, new String[] { chave });
	}

	/**
	 * Volta sem chave: confere as competências, exporta a competência atual, apaga os registros das
	 * competências depois da de retorno até a atual e libera a de retorno.
	 */
	public void retornoCompetencia(String competenciaAtual, String competenciaRetorno, IExpVoltaCompetencia exportacao, IApagarVoltaCompetencia apagar, String usuario) throws HibernateException, SfingeBusinessException, SfingeHibernateException, SfingeApplicationException
	{
		// Both numbers are parsed before anything is read, so a malformed one fails with
		// ERRO_COMPETENCIA_INVALIDA.
		int atual = getNumeroCompetencia(competenciaAtual);
		int retorno = getNumeroCompetencia(competenciaRetorno);
		int liberada = getInstanceCompetencia().getCompetenciaLiberada();
		// A return can start only from the competência currently liberated.
		if (atual != liberada) {
			throw new SfingeBusinessException(ERRO_COMPETENCIA_ATUAL, new String[] { competenciaAtual, String.valueOf(liberada) });
		}
		// The return target must be strictly earlier and must exist in the competência table.
		if (retorno >= atual || getInstanceCompetencia().getCompetencia(retorno) == null) {
			throw new SfingeBusinessException(ERRO_COMPETENCIA_RETORNO, new String[] { competenciaRetorno, competenciaAtual });
		}
		// Runs before anything is deleted, so the data about to be removed is exported first.
		exportacao.exportarVoltaCompetencia(usuario, atual);
		try {
			// Deletes from atual down to just after retorno. With atual 200902 and retorno 200805,
			// it deletes 200902, 200901 and 200806, and keeps 200805.
			for (int competencia = atual; competencia > retorno; competencia = getAnterior(competencia)) {
				apagar.apagarCompetencia(competencia);
			}
			getInstanceCompetencia().liberarCompetencia(retorno);
			// The deletions and the new liberation are committed together; each listed failure
			// rolls all of them back.
			commit();
		} catch (HibernateException e) {
			rollback();
			throw e;
		} catch (SfingeHibernateException e) {
			rollback();
			throw e;
		} catch (SfingeApplicationException e) {
			rollback();
			throw e;
		} catch (SfingeBusinessException e) {
			rollback();
			throw e;
		} finally {
			// The session is closed on success and on failure alike.
			closeHibernateSession();
		}
	}

	/**
	 * A competência anterior (o bimestre 01 volta ao 06 do ano anterior).
	 */
	private int getAnterior(int competencia)
	{
		// Bimestre 01 steps back to 06 of the previous year: 200901 gives (2009 - 1) * 100 + 6 =
		// 200806.
		if (competencia % 100 == 1) {
			return (competencia / 100 - 1) * 100 + 6;
		}
		return competencia - 1;
	}

	private int getNumeroCompetencia(String competencia) throws SfingeBusinessException
	{
		try {
			// Surrounding spaces are allowed. A null or non-numeric value lands in the catch and
			// is reported as invalid.
			int numero = Integer.parseInt(competencia.trim());
			// Only the last two digits are checked: they must be 01 to 06, so 200807 is rejected.
			// The year is not checked.
			if (numero % 100 >= 1 && numero % 100 <= 6) {
				return numero;
			}
		} catch (RuntimeException e) {
		}
		throw new SfingeBusinessException(ERRO_COMPETENCIA_INVALIDA, new String[] { competencia });
	}
}
